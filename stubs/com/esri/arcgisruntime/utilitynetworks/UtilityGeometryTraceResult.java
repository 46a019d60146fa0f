// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;

public final class UtilityGeometryTraceResult extends UtilityTraceResult {
  private final Multipoint multipoint;
  private final Polyline polyline;
  private final Polygon polygon;

  UtilityGeometryTraceResult(Multipoint multipoint, Polyline polyline, Polygon polygon) {
    this.multipoint = multipoint;
    this.polyline = polyline;
    this.polygon = polygon;
  }

  public Multipoint getMultipoint() {
    return multipoint;
  }

  public Polyline getPolyline() {
    return polyline;
  }

  public Polygon getPolygon() {
    return polygon;
  }
}
