// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Field.
package com.esri.arcgisruntime.data;

public class Field {
}
