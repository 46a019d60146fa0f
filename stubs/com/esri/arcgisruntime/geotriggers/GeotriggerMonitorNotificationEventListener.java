// Stand-in for the mapping SDK interface com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEventListener.
package com.esri.arcgisruntime.geotriggers;

public interface GeotriggerMonitorNotificationEventListener {
  void onRaldetorMonitorNotification(GeotriggerMonitorNotificationEvent event);
}
