// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.ImmutablePart.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A read-only part: its segments join the points in order. */
public final class ImmutablePart extends AbstractList<Segment> {
  private final List<Point> points;
  private final SpatialReference spatialReference;

  ImmutablePart(List<Point> points, SpatialReference spatialReference) {
    this.points = Collections.unmodifiableList(new ArrayList<>(points));
    this.spatialReference = spatialReference;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public Iterable<Point> getPoints() {
    return points;
  }

  List<Point> pointList() {
    return points;
  }

  public Point getPoint(int index) {
    return points.get(index);
  }

  public int getPointCount() {
    return points.size();
  }

  public Point getStartPoint() {
    return points.isEmpty() ? null : points.get(0);
  }

  public Point getEndPoint() {
    return points.isEmpty() ? null : points.get(points.size() - 1);
  }

  public int getSegmentCount() {
    return size();
  }

  public Segment getSegment(int index) {
    return get(index);
  }

  @Override
  public Segment get(int index) {
    return new LineSegment(points.get(index), points.get(index + 1));
  }

  @Override
  public int size() {
    return Math.max(0, points.size() - 1);
  }
}
