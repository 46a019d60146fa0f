// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentNullValue.
package com.esri.arcgisruntime.data;

public class ContingentNullValue {
}
