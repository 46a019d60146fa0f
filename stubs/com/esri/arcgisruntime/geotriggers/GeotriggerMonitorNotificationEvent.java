// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEvent.
package com.esri.arcgisruntime.geotriggers;

public class GeotriggerMonitorNotificationEvent {
}
