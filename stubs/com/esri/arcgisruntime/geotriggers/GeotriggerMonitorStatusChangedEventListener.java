// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatusChangedEventListener.
package com.esri.arcgisruntime.geotriggers;

public interface GeotriggerMonitorStatusChangedEventListener {
}
