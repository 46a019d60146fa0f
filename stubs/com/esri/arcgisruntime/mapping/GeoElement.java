// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.GeoElement.
package com.esri.arcgisruntime.mapping;

import java.util.Map;

import com.esri.arcgisruntime.geometry.Geometry;

public interface GeoElement {
  Map<String, Object> getAttributes();

  Geometry getGeometry();

  void setGeometry(Geometry geometry);

  /** Where a callout for this element goes: a point element's own point, else the tapped point. */
  default com.esri.arcgisruntime.geometry.Point computeCalloutLocation(com.esri.arcgisruntime.geometry.Point tapLocation,
      com.esri.arcgisruntime.mapping.view.MapView mapView) {
    Geometry geometry = getGeometry();
    return geometry instanceof com.esri.arcgisruntime.geometry.Point ? (com.esri.arcgisruntime.geometry.Point) geometry : tapLocation;
  }
}
