// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.MultipartBuilder.
package com.esri.arcgisruntime.geometry;

import java.util.List;

public abstract class MultipartBuilder {
  PartCollection parts;

  MultipartBuilder(SpatialReference spatialReference) {
    parts = new PartCollection(spatialReference);
  }

  MultipartBuilder(Multipart geometry) {
    this(geometry.getSpatialReference());
    load(geometry);
  }

  void load(Multipart geometry) {
    parts.clear();
    for (List<Point> part : geometry.parts) {
      Part p = new Part(geometry.getSpatialReference());
      p.addPoints(part);
      parts.add(p);
    }
  }

  public PartCollection getParts() {
    return parts;
  }

  public void setParts(PartCollection parts) {
    this.parts = parts;
  }

  public SpatialReference getSpatialReference() {
    return parts.getSpatialReference();
  }

  public void addPart(Part part) {
    parts.add(part);
  }

  public void addPoint(Point point) {
    if (parts.isEmpty()) {
      parts.add(new Part(getSpatialReference()));
    }
    parts.get(parts.size() - 1).addPoint(point);
  }

  public void addPoint(double x, double y) {
    addPoint(new Point(x, y, getSpatialReference()));
  }

  public void addPoints(Iterable<Point> points) {
    for (Point p : points) {
      addPoint(p);
    }
  }

  public boolean isEmpty() {
    for (Part part : parts) {
      if (part.getPointCount() > 0) {
        return false;
      }
    }
    return true;
  }

  public Envelope getExtent() {
    return toGeometry().getExtent();
  }

  public abstract boolean isSketchValid();

  public abstract Multipart toGeometry();
}
