// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.GeocodeResult.
package com.esri.arcgisruntime.tasks.geocode;

import java.util.Map;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;

public final class GeocodeResult {
  private final String label;
  private final Point displayLocation;
  private final double score;
  private final Map<String, Object> attributes;

  GeocodeResult(String label, Point displayLocation, double score, Map<String, Object> attributes) {
    this.label = label;
    this.displayLocation = displayLocation;
    this.score = score;
    this.attributes = attributes;
  }

  public String getLabel() {
    return label;
  }

  public Point getDisplayLocation() {
    return displayLocation;
  }

  /**
   * Here the input and route locations are both the display location, while the SDK gives each as
   * its own point from the locator.
   */
  public Point getInputLocation() {
    return displayLocation;
  }

  public Point getRouteLocation() {
    return displayLocation;
  }

  public double getScore() {
    return score;
  }

  public Map<String, Object> getAttributes() {
    return attributes;
  }

  /** A small extent around the place. */
  public Envelope getExtent() {
    double d = displayLocation.getSpatialReference() != null && displayLocation.getSpatialReference().isGeographic() ? 0.002 : 200;
    return new Envelope(displayLocation.getX() - d, displayLocation.getY() - d, displayLocation.getX() + d, displayLocation.getY() + d,
        displayLocation.getSpatialReference());
  }
}
