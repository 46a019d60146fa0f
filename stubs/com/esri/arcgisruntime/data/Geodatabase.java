// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Geodatabase.
package com.esri.arcgisruntime.data;

public class Geodatabase {
}
