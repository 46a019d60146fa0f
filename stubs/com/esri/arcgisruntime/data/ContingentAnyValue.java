// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentAnyValue.
package com.esri.arcgisruntime.data;

public class ContingentAnyValue {
}
