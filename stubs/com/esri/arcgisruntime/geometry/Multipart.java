// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Multipart.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Multipart extends Geometry {
  final List<List<Point>> parts;

  Multipart(List<List<Point>> parts, SpatialReference spatialReference) {
    super(spatialReference != null ? spatialReference : firstSpatialReference(parts));
    List<List<Point>> copy = new ArrayList<>();
    for (List<Point> part : parts) {
      copy.add(new ArrayList<>(part));
    }
    this.parts = copy;
  }

  private static SpatialReference firstSpatialReference(List<List<Point>> parts) {
    for (List<Point> part : parts) {
      for (Point p : part) {
        if (p.getSpatialReference() != null) {
          return p.getSpatialReference();
        }
      }
    }
    return null;
  }

  static List<List<Point>> single(Iterable<Point> points) {
    List<Point> part = new ArrayList<>();
    for (Point p : points) {
      part.add(p);
    }
    List<List<Point>> parts = new ArrayList<>();
    parts.add(part);
    return parts;
  }

  public ImmutablePartCollection getParts() {
    return new ImmutablePartCollection(parts, spatialReference);
  }

  @Override
  List<List<Point>> vertexParts() {
    return parts;
  }

  @Override
  public boolean isEmpty() {
    for (List<Point> part : parts) {
      if (!part.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Envelope getExtent() {
    double x1 = Double.NaN, y1 = Double.NaN, x2 = Double.NaN, y2 = Double.NaN;
    for (List<Point> part : parts) {
      for (Point p : part) {
        x1 = Double.isNaN(x1) ? p.getX() : Math.min(x1, p.getX());
        y1 = Double.isNaN(y1) ? p.getY() : Math.min(y1, p.getY());
        x2 = Double.isNaN(x2) ? p.getX() : Math.max(x2, p.getX());
        y2 = Double.isNaN(y2) ? p.getY() : Math.max(y2, p.getY());
      }
    }
    return new Envelope(x1, y1, x2, y2, spatialReference);
  }

  @Override
  public boolean hasZ() {
    for (List<Point> part : parts) {
      for (Point p : part) {
        if (p.hasZ()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean hasM() {
    for (List<Point> part : parts) {
      for (Point p : part) {
        if (p.hasM()) {
          return true;
        }
      }
    }
    return false;
  }

  void writeParts(JSONObject o, String key) throws JSONException {
    JSONArray array = new JSONArray();
    for (List<Point> part : parts) {
      array.put(writePoints(part));
    }
    o.put(key, array);
  }
}
