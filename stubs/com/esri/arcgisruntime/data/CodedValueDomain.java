// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.CodedValueDomain.
package com.esri.arcgisruntime.data;

public class CodedValueDomain {
}
