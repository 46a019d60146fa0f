// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.GeoElement;

public final class FenceGeotriggerNotificationInfo extends GeotriggerNotificationInfo {
  private final FenceNotificationType fenceNotificationType;
  private final GeoElement fenceGeoElement;
  private final String fenceId;

  FenceGeotriggerNotificationInfo(GeotriggerMonitor monitor, String message, LocationDataSource.Location feedLocation, FenceNotificationType type,
      GeoElement fenceGeoElement, String fenceId) {
    super(monitor, message, feedLocation);
    this.fenceNotificationType = type;
    this.fenceGeoElement = fenceGeoElement;
    this.fenceId = fenceId;
  }

  public FenceNotificationType getFenceNotificationType() {
    return fenceNotificationType;
  }

  public GeoElement getFenceGeoElement() {
    return fenceGeoElement;
  }

  /** The fence feature's global id, else its object id. */
  public String getFenceId() {
    return fenceId;
  }
}
