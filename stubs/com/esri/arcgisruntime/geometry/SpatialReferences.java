// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.SpatialReferences.
package com.esri.arcgisruntime.geometry;

public final class SpatialReferences {
  private SpatialReferences() {
  }

  public static SpatialReference getWgs84() {
    return SpatialReference.create(4326);
  }

  public static SpatialReference getWebMercator() {
    return SpatialReference.create(3857);
  }
}
