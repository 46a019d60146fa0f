// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Geometry.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Geometries are immutable values; they read and write the JSON form of the feature services. */
public abstract class Geometry {
  final SpatialReference spatialReference;

  Geometry(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public abstract GeometryType getGeometryType();

  public abstract boolean isEmpty();

  public abstract Envelope getExtent();

  public abstract boolean hasZ();

  public abstract boolean hasM();

  /** 0 for points, 1 for lines, 2 for areas. */
  public int getDimension() {
    switch (getGeometryType()) {
      case POLYLINE:
        return 1;
      case POLYGON:
      case ENVELOPE:
        return 2;
      default:
        return 0;
    }
  }

  abstract void writeJson(JSONObject o) throws JSONException;

  /** All vertices, part by part. */
  abstract List<List<Point>> vertexParts();

  public String toJson() {
    try {
      JSONObject o = new JSONObject();
      writeJson(o);
      if (spatialReference != null) {
        o.put("spatialReference", spatialReference.toJsonObject());
      }
      return o.toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public static Geometry fromJson(String json) {
    return fromJson(json, null);
  }

  public static Geometry fromJson(String json, SpatialReference spatialReference) {
    try {
      return fromJsonObject(new JSONObject(json), spatialReference);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  static Geometry fromJsonObject(JSONObject o, SpatialReference sr) throws JSONException {
    if (o.has("spatialReference")) {
      sr = SpatialReference.fromJson(o.getJSONObject("spatialReference").toString());
    }
    if (o.has("x")) {
      if (o.isNull("x")) {
        return new Point(Double.NaN, Double.NaN, sr);
      }
      return new Point(o.getDouble("x"), o.getDouble("y"), o.optDouble("z", Double.NaN), o.optDouble("m", Double.NaN), sr);
    }
    if (o.has("xmin")) {
      return new Envelope(o.getDouble("xmin"), o.getDouble("ymin"), o.getDouble("xmax"), o.getDouble("ymax"), sr);
    }
    if (o.has("points")) {
      return new Multipoint(new PointCollection(readPoints(o.getJSONArray("points"), sr), sr));
    }
    if (o.has("paths")) {
      return new Polyline(readParts(o.getJSONArray("paths"), sr), sr);
    }
    if (o.has("rings")) {
      return new Polygon(readParts(o.getJSONArray("rings"), sr), sr);
    }
    throw new IllegalArgumentException("Unknown geometry JSON: " + o);
  }

  private static List<List<Point>> readParts(JSONArray array, SpatialReference sr) throws JSONException {
    List<List<Point>> parts = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      parts.add(readPoints(array.getJSONArray(i), sr));
    }
    return parts;
  }

  private static List<Point> readPoints(JSONArray array, SpatialReference sr) throws JSONException {
    List<Point> points = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      JSONArray c = array.getJSONArray(i);
      // This stub takes any third value as z and drops a fourth, and it ignores the hasZ and hasM
      // flags of the Esri JSON form, which the SDK reads. So with only hasM set, an m value lands
      // in z here.
      points.add(new Point(c.getDouble(0), c.getDouble(1), c.length() > 2 ? c.optDouble(2, Double.NaN) : Double.NaN, Double.NaN, sr));
    }
    return points;
  }

  static JSONArray writePoints(List<Point> points) throws JSONException {
    JSONArray array = new JSONArray();
    for (Point p : points) {
      JSONArray c = new JSONArray();
      c.put(p.getX());
      c.put(p.getY());
      if (p.hasZ()) {
        c.put(p.getZ());
      }
      array.put(c);
    }
    return array;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Geometry && o.getClass() == getClass() && toJson().equals(((Geometry) o).toJson());
  }

  @Override
  public int hashCode() {
    return toJson().hashCode();
  }

  @Override
  public String toString() {
    return toJson();
  }
}
