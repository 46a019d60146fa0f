// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult.
package com.esri.arcgisruntime.utilitynetworks;

public abstract class UtilityTraceResult {
}
