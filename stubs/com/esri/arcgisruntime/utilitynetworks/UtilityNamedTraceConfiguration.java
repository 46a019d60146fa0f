// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityNamedTraceConfiguration {
}
