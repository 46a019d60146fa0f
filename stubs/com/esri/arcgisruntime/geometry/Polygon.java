// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Polygon.
package com.esri.arcgisruntime.geometry;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Polygon extends Multipart {
  public Polygon(PointCollection points) {
    super(single(points), points.getSpatialReference());
  }

  public Polygon(PointCollection points, SpatialReference spatialReference) {
    super(single(points), spatialReference);
  }

  public Polygon(Iterable<Point> points, SpatialReference spatialReference) {
    super(single(points), spatialReference);
  }

  public Polygon(PartCollection parts) {
    super(parts.pointLists(), parts.getSpatialReference());
  }

  public Polygon(PartCollection parts, SpatialReference spatialReference) {
    super(parts.pointLists(), spatialReference);
  }

  public Polygon(Part part) {
    super(single(part.points), part.getSpatialReference());
  }

  Polygon(List<List<Point>> parts, SpatialReference spatialReference) {
    super(parts, spatialReference);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POLYGON;
  }

  /** The rings as lines (each closed back to its first point). */
  public Polyline toPolyline() {
    java.util.List<java.util.List<Point>> lines = new java.util.ArrayList<>();
    for (java.util.List<Point> ring : parts) {
      java.util.List<Point> line = new java.util.ArrayList<>(ring);
      if (!ring.isEmpty()) {
        line.add(ring.get(0));
      }
      lines.add(line);
    }
    return new Polyline(lines, spatialReference);
  }

  @Override
  void writeJson(JSONObject o) throws JSONException {
    writeParts(o, "rings");
  }
}
