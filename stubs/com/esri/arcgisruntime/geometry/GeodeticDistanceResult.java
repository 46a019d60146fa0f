// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeodeticDistanceResult.
package com.esri.arcgisruntime.geometry;

public final class GeodeticDistanceResult {
  private final double distance;
  private final LinearUnit distanceUnit;
  private final double azimuth1;
  private final double azimuth2;
  private final AngularUnit azimuthUnit;

  GeodeticDistanceResult(double distance, LinearUnit distanceUnit, double azimuth1, double azimuth2, AngularUnit azimuthUnit) {
    this.distance = distance;
    this.distanceUnit = distanceUnit;
    this.azimuth1 = azimuth1;
    this.azimuth2 = azimuth2;
    this.azimuthUnit = azimuthUnit;
  }

  public double getDistance() {
    return distance;
  }

  public LinearUnit getDistanceUnit() {
    return distanceUnit;
  }

  public double getAzimuth1() {
    return azimuth1;
  }

  public double getAzimuth2() {
    return azimuth2;
  }

  public AngularUnit getAzimuthUnit() {
    return azimuthUnit;
  }
}
