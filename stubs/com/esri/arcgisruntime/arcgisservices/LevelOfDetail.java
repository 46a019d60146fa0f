// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.LevelOfDetail.
package com.esri.arcgisruntime.arcgisservices;

public final class LevelOfDetail {
  private final int level;
  private final double resolution;
  private final double scale;

  public LevelOfDetail(int level, double resolution, double scale) {
    this.level = level;
    this.resolution = resolution;
    this.scale = scale;
  }

  public int getLevel() {
    return level;
  }

  public double getResolution() {
    return resolution;
  }

  public double getScale() {
    return scale;
  }
}
