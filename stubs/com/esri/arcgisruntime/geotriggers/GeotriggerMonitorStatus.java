// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus.
package com.esri.arcgisruntime.geotriggers;

public enum GeotriggerMonitorStatus {
}
