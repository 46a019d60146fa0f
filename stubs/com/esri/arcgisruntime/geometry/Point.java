// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Point.
package com.esri.arcgisruntime.geometry;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Point extends Geometry {
  private final double x;
  private final double y;
  private final double z;
  private final double m;

  public Point(double x, double y) {
    this(x, y, Double.NaN, Double.NaN, null);
  }

  public Point(double x, double y, SpatialReference spatialReference) {
    this(x, y, Double.NaN, Double.NaN, spatialReference);
  }

  public Point(double x, double y, double z) {
    this(x, y, z, Double.NaN, null);
  }

  public Point(double x, double y, double z, SpatialReference spatialReference) {
    this(x, y, z, Double.NaN, spatialReference);
  }

  Point(double x, double y, double z, double m, SpatialReference spatialReference) {
    super(spatialReference);
    this.x = x;
    this.y = y;
    this.z = z;
    this.m = m;
  }

  public static Point createWithM(double x, double y, double m) {
    return new Point(x, y, Double.NaN, m, null);
  }

  public static Point createWithM(double x, double y, double m, SpatialReference spatialReference) {
    return new Point(x, y, Double.NaN, m, spatialReference);
  }

  public static Point createWithM(double x, double y, double z, double m, SpatialReference spatialReference) {
    return new Point(x, y, z, m, spatialReference);
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return hasZ() ? z : 0;
  }

  public double getM() {
    return m;
  }

  @Override
  public boolean hasZ() {
    return !Double.isNaN(z);
  }

  @Override
  public boolean hasM() {
    return !Double.isNaN(m);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  @Override
  public boolean isEmpty() {
    return Double.isNaN(x) || Double.isNaN(y);
  }

  @Override
  public Envelope getExtent() {
    return new Envelope(x, y, x, y, spatialReference);
  }

  Point withSpatialReference(SpatialReference sr) {
    return new Point(x, y, z, m, sr);
  }

  @Override
  List<List<Point>> vertexParts() {
    return Collections.singletonList(Collections.singletonList(this));
  }

  @Override
  void writeJson(JSONObject o) throws JSONException {
    if (isEmpty()) {
      o.put("x", JSONObject.NULL);
      return;
    }
    o.put("x", x);
    o.put("y", y);
    if (hasZ()) {
      o.put("z", z);
    }
    if (hasM()) {
      o.put("m", m);
    }
  }
}
