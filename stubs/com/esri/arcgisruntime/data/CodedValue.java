// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.CodedValue.
package com.esri.arcgisruntime.data;

public class CodedValue {
}
