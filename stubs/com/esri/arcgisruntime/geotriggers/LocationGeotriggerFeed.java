// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed: positions from a location data source.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.location.LocationDataSource;

public final class LocationGeotriggerFeed extends GeotriggerFeed {
  private LocationDataSource locationDataSource;

  public LocationGeotriggerFeed(LocationDataSource locationDataSource) {
    this.locationDataSource = locationDataSource;
  }

  public LocationDataSource getLocationDataSource() {
    return locationDataSource;
  }

  public void setLocationDataSource(LocationDataSource locationDataSource) {
    this.locationDataSource = locationDataSource;
  }
}
