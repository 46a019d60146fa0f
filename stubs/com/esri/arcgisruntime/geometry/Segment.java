// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Segment.
package com.esri.arcgisruntime.geometry;

public abstract class Segment {
  final Point start;
  final Point end;

  Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStartPoint() {
    return start;
  }

  public Point getEndPoint() {
    return end;
  }

  public SpatialReference getSpatialReference() {
    return start.getSpatialReference();
  }

  public boolean isClosed() {
    return start.getX() == end.getX() && start.getY() == end.getY();
  }
}
