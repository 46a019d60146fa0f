// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.LineSegment.
package com.esri.arcgisruntime.geometry;

public final class LineSegment extends Segment {
  public LineSegment(Point start, Point end) {
    super(start, end);
  }

  public LineSegment(double x1, double y1, double x2, double y2, SpatialReference spatialReference) {
    super(new Point(x1, y1, spatialReference), new Point(x2, y2, spatialReference));
  }

  public double getLength() {
    return Math.hypot(end.getX() - start.getX(), end.getY() - start.getY());
  }
}
