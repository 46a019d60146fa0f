// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Envelope.
package com.esri.arcgisruntime.geometry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Envelope extends Geometry {
  private final double xMin;
  private final double yMin;
  private final double xMax;
  private final double yMax;

  public Envelope(double x1, double y1, double x2, double y2, SpatialReference spatialReference) {
    super(spatialReference);
    xMin = Math.min(x1, x2);
    yMin = Math.min(y1, y2);
    xMax = Math.max(x1, x2);
    yMax = Math.max(y1, y2);
  }

  public Envelope(Point center, double width, double height) {
    this(center.getX() - width / 2, center.getY() - height / 2, center.getX() + width / 2, center.getY() + height / 2,
        center.getSpatialReference());
  }

  public Envelope(Point min, Point max) {
    this(min.getX(), min.getY(), max.getX(), max.getY(), min.getSpatialReference());
  }

  public double getXMin() {
    return xMin;
  }

  public double getYMin() {
    return yMin;
  }

  public double getXMax() {
    return xMax;
  }

  public double getYMax() {
    return yMax;
  }

  public double getWidth() {
    return xMax - xMin;
  }

  public double getHeight() {
    return yMax - yMin;
  }

  public Point getCenter() {
    return new Point((xMin + xMax) / 2, (yMin + yMax) / 2, spatialReference);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.ENVELOPE;
  }

  @Override
  public boolean isEmpty() {
    return Double.isNaN(xMin) || Double.isNaN(yMin) || Double.isNaN(xMax) || Double.isNaN(yMax);
  }

  @Override
  public Envelope getExtent() {
    return this;
  }

  /**
   * This is always false in this stub, which keeps only x and y. The SDK's Envelope can carry z
   * and m ranges and reports them here.
   */
  @Override
  public boolean hasZ() {
    return false;
  }

  @Override
  public boolean hasM() {
    return false;
  }

  /** The four corners as a closed ring, counter-clockwise from the lower left. */
  List<Point> ring() {
    return Arrays.asList(new Point(xMin, yMin, spatialReference), new Point(xMin, yMax, spatialReference),
        new Point(xMax, yMax, spatialReference), new Point(xMax, yMin, spatialReference));
  }

  @Override
  List<List<Point>> vertexParts() {
    return Collections.singletonList(ring());
  }

  @Override
  void writeJson(JSONObject o) throws JSONException {
    o.put("xmin", xMin);
    o.put("ymin", yMin);
    o.put("xmax", xMax);
    o.put("ymax", yMax);
  }
}
