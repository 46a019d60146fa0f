// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEventListener.
package com.esri.arcgisruntime.geotriggers;

public interface GeotriggerMonitorNotificationEventListener {
}
