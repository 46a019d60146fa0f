// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Viewpoint: what a map view shows.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

public final class Viewpoint {
  public enum Type {
    CENTER_AND_SCALE, BOUNDING_GEOMETRY
  }

  private final Geometry targetGeometry;
  private final double targetScale;
  private final double rotation;
  private final Type type;

  public Viewpoint(Geometry boundingGeometry) {
    this(boundingGeometry, 0);
  }

  /**
   * A null bounding geometry is stored here without any check, unlike the SDK constructor, which
   * throws IllegalArgumentException for a null geometry.
   */
  public Viewpoint(Geometry boundingGeometry, double rotation) {
    this.targetGeometry = boundingGeometry;
    this.targetScale = Double.NaN;
    this.rotation = rotation;
    this.type = Type.BOUNDING_GEOMETRY;
  }

  public Viewpoint(Point center, double scale) {
    this(center, scale, 0);
  }

  public Viewpoint(Point center, double scale, double rotation) {
    this.targetGeometry = center;
    this.targetScale = scale;
    this.rotation = rotation;
    this.type = Type.CENTER_AND_SCALE;
  }

  public Viewpoint(double latitude, double longitude, double scale) {
    this(new Point(longitude, latitude, SpatialReferences.getWgs84()), scale);
  }

  public Geometry getTargetGeometry() {
    return targetGeometry;
  }

  /** The scale of a centre-and-scale viewpoint; NaN for a bounding geometry. */
  public double getTargetScale() {
    return targetScale;
  }

  public double getRotation() {
    return rotation;
  }

  public Type getType() {
    return type;
  }

  /** The centre the viewpoint aims at. */
  public Point center() {
    if (targetGeometry instanceof Point) {
      return (Point) targetGeometry;
    }
    Envelope e = targetGeometry == null ? null : targetGeometry.getExtent();
    return e == null ? null : e.getCenter();
  }

  @Override
  public String toString() {
    return "Viewpoint(" + type + ", " + targetGeometry + ", scale=" + targetScale + ", rotation=" + rotation + ")";
  }
}
