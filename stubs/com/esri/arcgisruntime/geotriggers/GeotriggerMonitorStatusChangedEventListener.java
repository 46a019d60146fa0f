// Stand-in for the mapping SDK interface com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatusChangedEventListener.
package com.esri.arcgisruntime.geotriggers;

public interface GeotriggerMonitorStatusChangedEventListener {
  void onRaldetorMonitorStatusChanged(GeotriggerMonitorStatusChangedEvent event);
}
