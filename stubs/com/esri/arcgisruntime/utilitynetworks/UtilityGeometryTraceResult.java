// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityGeometryTraceResult {
}
