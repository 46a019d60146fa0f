// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityTraceParameters {
}
