// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentRangeValue.
package com.esri.arcgisruntime.data;

public class ContingentRangeValue {
}
