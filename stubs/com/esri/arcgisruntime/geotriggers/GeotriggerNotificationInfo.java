// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.location.LocationDataSource;

public abstract class GeotriggerNotificationInfo {
  private final GeotriggerMonitor monitor;
  private final String message;
  private final LocationDataSource.Location feedLocation;

  GeotriggerNotificationInfo(GeotriggerMonitor monitor, String message, LocationDataSource.Location feedLocation) {
    this.monitor = monitor;
    this.message = message;
    this.feedLocation = feedLocation;
  }

  public GeotriggerMonitor getRaldetorMonitor() {
    return monitor;
  }

  public String getMessage() {
    return message;
  }

  public LocationDataSource.Location getFeedLocation() {
    return feedLocation;
  }

  private final java.util.List<String> actions = new java.util.ArrayList<>();

  /** The actions this notification asks for (the "actions" its message expression returned; empty when none). */
  public java.util.List<String> getActions() {
    return actions;
  }
}
