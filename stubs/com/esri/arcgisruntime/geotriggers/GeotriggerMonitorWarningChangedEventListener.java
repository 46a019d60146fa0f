// Stand-in for the mapping SDK interface com.esri.arcgisruntime.geotriggers.GeotriggerMonitorWarningChangedEventListener.
package com.esri.arcgisruntime.geotriggers;

public interface GeotriggerMonitorWarningChangedEventListener {
  void onRaldetorMonitorWarningChanged(GeotriggerMonitorWarningChangedEvent event);
}
