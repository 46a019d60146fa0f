// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Polyline.
package com.esri.arcgisruntime.geometry;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Polyline extends Multipart {
  public Polyline(PointCollection points) {
    super(single(points), points.getSpatialReference());
  }

  public Polyline(PointCollection points, SpatialReference spatialReference) {
    super(single(points), spatialReference);
  }

  public Polyline(Iterable<Point> points, SpatialReference spatialReference) {
    super(single(points), spatialReference);
  }

  public Polyline(PartCollection parts) {
    super(parts.pointLists(), parts.getSpatialReference());
  }

  public Polyline(PartCollection parts, SpatialReference spatialReference) {
    super(parts.pointLists(), spatialReference);
  }

  public Polyline(Part part) {
    super(single(part.points), part.getSpatialReference());
  }

  Polyline(List<List<Point>> parts, SpatialReference spatialReference) {
    super(parts, spatialReference);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POLYLINE;
  }

  @Override
  void writeJson(JSONObject o) throws JSONException {
    writeParts(o, "paths");
  }
}
