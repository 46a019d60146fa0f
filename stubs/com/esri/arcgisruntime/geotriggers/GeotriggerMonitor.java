// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitor.
package com.esri.arcgisruntime.geotriggers;

public class GeotriggerMonitor {
}
