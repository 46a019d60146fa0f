// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.RangeDomain.
package com.esri.arcgisruntime.data;

public class RangeDomain {
}
