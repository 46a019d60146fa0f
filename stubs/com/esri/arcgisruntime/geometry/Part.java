// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Part.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** An editable part: a list of segments kept as the points that join them. */
public final class Part extends AbstractList<Segment> {
  final List<Point> points = new ArrayList<>();
  private final SpatialReference spatialReference;

  public Part(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  public Part(PointCollection points) {
    this.spatialReference = points.getSpatialReference();
    this.points.addAll(points);
  }

  public Part(PointCollection points, SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
    this.points.addAll(points);
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public void addPoint(Point point) {
    points.add(point);
  }

  public void addPoint(double x, double y) {
    points.add(new Point(x, y, spatialReference));
  }

  public void addPoint(int index, Point point) {
    points.add(index, point);
  }

  public void addPoints(Iterable<Point> more) {
    for (Point p : more) {
      points.add(p);
    }
  }

  public Point setPoint(int index, Point point) {
    return points.set(index, point);
  }

  public void removePoint(int index) {
    points.remove(index);
  }

  public Iterable<Point> getPoints() {
    return new ArrayList<>(points);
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
    // In this stub, every segment comes back as a straight LineSegment between two neighbouring
    // points. The SDK's Part can also hold curve segments.
    return new LineSegment(points.get(index), points.get(index + 1));
  }

  @Override
  public int size() {
    return Math.max(0, points.size() - 1);
  }

  @Override
  public boolean add(Segment segment) {
    if (points.isEmpty()) {
      points.add(segment.getStartPoint());
    }
    points.add(segment.getEndPoint());
    return true;
  }

  @Override
  public void clear() {
    points.clear();
  }
}
