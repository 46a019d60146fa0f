// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityFunctionTraceResult {
}
