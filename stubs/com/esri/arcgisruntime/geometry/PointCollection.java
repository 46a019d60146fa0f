// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.PointCollection.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class PointCollection extends AbstractList<Point> {
  private final List<Point> points = new ArrayList<>();
  private final SpatialReference spatialReference;

  public PointCollection(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  public PointCollection(Iterable<Point> points) {
    this(points, null);
  }

  public PointCollection(Iterable<Point> points, SpatialReference spatialReference) {
    SpatialReference sr = spatialReference;
    for (Point p : points) {
      if (sr == null) {
        sr = p.getSpatialReference();
      }
      this.points.add(p);
    }
    this.spatialReference = sr;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  @Override
  public Point get(int index) {
    return points.get(index);
  }

  @Override
  public int size() {
    return points.size();
  }

  @Override
  public Point set(int index, Point point) {
    return points.set(index, point);
  }

  @Override
  public void add(int index, Point point) {
    points.add(index, point);
  }

  @Override
  public Point remove(int index) {
    return points.remove(index);
  }

  public void addPoints(Iterable<Point> more) {
    for (Point p : more) {
      points.add(p);
    }
  }
}
