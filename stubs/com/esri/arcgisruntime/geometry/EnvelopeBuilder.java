// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.EnvelopeBuilder.
package com.esri.arcgisruntime.geometry;

public final class EnvelopeBuilder {
  private double xMin = Double.NaN;
  private double yMin = Double.NaN;
  private double xMax = Double.NaN;
  private double yMax = Double.NaN;
  private final SpatialReference spatialReference;

  public EnvelopeBuilder(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  public EnvelopeBuilder(Envelope envelope) {
    this(envelope.getSpatialReference());
    setXY(envelope.getXMin(), envelope.getYMin(), envelope.getXMax(), envelope.getYMax());
  }

  public void setXY(double x1, double y1, double x2, double y2) {
    xMin = Math.min(x1, x2);
    yMin = Math.min(y1, y2);
    xMax = Math.max(x1, x2);
    yMax = Math.max(y1, y2);
  }

  /** Grows the envelope to take in the given one (projected to this builder's spatial reference). */
  public void unionOf(Envelope envelope) {
    if (envelope == null || envelope.isEmpty()) {
      return;
    }
    Envelope e = spatialReference == null ? envelope : GeometryEngine.project(envelope, spatialReference).getExtent();
    if (isEmpty()) {
      setXY(e.getXMin(), e.getYMin(), e.getXMax(), e.getYMax());
    } else {
      setXY(Math.min(xMin, e.getXMin()), Math.min(yMin, e.getYMin()), Math.max(xMax, e.getXMax()), Math.max(yMax, e.getYMax()));
    }
  }

  public void expandByFactor(double factor) {
    double cx = (xMin + xMax) / 2, cy = (yMin + yMax) / 2;
    double w = (xMax - xMin) * factor / 2, h = (yMax - yMin) * factor / 2;
    setXY(cx - w, cy - h, cx + w, cy + h);
  }

  public boolean isEmpty() {
    return Double.isNaN(xMin);
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  /** The same as toGeometry, under the name the app's Kotlin reads. */
  public Envelope getExtent() {
    return toGeometry();
  }

  public Envelope toGeometry() {
    return new Envelope(xMin, yMin, xMax, yMax, spatialReference);
  }
}
