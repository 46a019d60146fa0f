// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.ProximityResult.
package com.esri.arcgisruntime.geometry;

public final class ProximityResult {
  private final Point coordinate;
  private final double distance;
  private final int partIndex;
  private final int pointIndex;

  ProximityResult(Point coordinate, double distance, int partIndex, int pointIndex) {
    this.coordinate = coordinate;
    this.distance = distance;
    this.partIndex = partIndex;
    this.pointIndex = pointIndex;
  }

  public Point getCoordinate() {
    return coordinate;
  }

  public double getDistance() {
    return distance;
  }

  public int getPartIndex() {
    return partIndex;
  }

  public int getPointIndex() {
    return pointIndex;
  }
}
