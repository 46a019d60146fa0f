// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityElementTraceResult {
}
