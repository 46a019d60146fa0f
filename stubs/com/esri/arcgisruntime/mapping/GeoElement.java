// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.GeoElement.
package com.esri.arcgisruntime.mapping;

import java.util.Map;

import com.esri.arcgisruntime.geometry.Geometry;

public interface GeoElement {
  Map<String, Object> getAttributes();

  Geometry getGeometry();

  void setGeometry(Geometry geometry);
}
