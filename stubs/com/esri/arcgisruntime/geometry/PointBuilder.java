// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.PointBuilder.
package com.esri.arcgisruntime.geometry;

public final class PointBuilder {
  private double x = Double.NaN;
  private double y = Double.NaN;
  private double z = Double.NaN;
  private double m = Double.NaN;
  private final SpatialReference spatialReference;

  public PointBuilder(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  public PointBuilder(Point point) {
    this(point.getSpatialReference());
    x = point.getX();
    y = point.getY();
    z = point.hasZ() ? point.getZ() : Double.NaN;
    m = point.getM();
  }

  public PointBuilder(double x, double y, SpatialReference spatialReference) {
    this(spatialReference);
    this.x = x;
    this.y = y;
  }

  public void setXY(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public double getZ() {
    return z;
  }

  public double getM() {
    return m;
  }

  public void setZ(double z) {
    this.z = z;
  }

  public void setM(double m) {
    this.m = m;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public boolean isSketchValid() {
    return !Double.isNaN(x) && !Double.isNaN(y);
  }

  public Point toGeometry() {
    return new Point(x, y, z, m, spatialReference);
  }
}
