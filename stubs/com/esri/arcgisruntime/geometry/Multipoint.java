// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Multipoint.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Multipoint extends Geometry {
  private final List<Point> points = new ArrayList<>();

  public Multipoint(Iterable<Point> points) {
    this(points, null);
  }

  public Multipoint(Iterable<Point> points, SpatialReference spatialReference) {
    super(spatialReference != null ? spatialReference : firstSpatialReference(points));
    for (Point p : points) {
      this.points.add(p);
    }
  }

  private static SpatialReference firstSpatialReference(Iterable<Point> points) {
    if (points instanceof PointCollection && ((PointCollection) points).getSpatialReference() != null) {
      return ((PointCollection) points).getSpatialReference();
    }
    for (Point p : points) {
      return p.getSpatialReference();
    }
    return null;
  }

  public PointCollection getPoints() {
    return new PointCollection(points, spatialReference);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.MULTIPOINT;
  }

  @Override
  public boolean isEmpty() {
    return points.isEmpty();
  }

  @Override
  public Envelope getExtent() {
    return new Polyline(points, spatialReference).getExtent();
  }

  @Override
  public boolean hasZ() {
    return !points.isEmpty() && points.get(0).hasZ();
  }

  @Override
  public boolean hasM() {
    return !points.isEmpty() && points.get(0).hasM();
  }

  @Override
  List<List<Point>> vertexParts() {
    List<List<Point>> parts = new ArrayList<>();
    for (Point p : points) {
      parts.add(Collections.singletonList(p));
    }
    return parts;
  }

  @Override
  void writeJson(JSONObject o) throws JSONException {
    o.put("points", writePoints(points));
  }
}
