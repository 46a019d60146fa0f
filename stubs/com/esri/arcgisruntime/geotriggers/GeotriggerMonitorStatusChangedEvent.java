// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatusChangedEvent.
package com.esri.arcgisruntime.geotriggers;

public class GeotriggerMonitorStatusChangedEvent {
}
