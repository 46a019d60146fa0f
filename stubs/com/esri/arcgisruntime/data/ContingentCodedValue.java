// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentCodedValue.
package com.esri.arcgisruntime.data;

public class ContingentCodedValue {
}
