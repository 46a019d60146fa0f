// Stand-in for the tile counting library com.esri.tilecounter (not served by any registry): an extent in map units.
package com.esri.tilecounter;

public final class Envelope {
  public final double xMin;
  public final double xMax;
  public final double yMin;
  public final double yMax;

  public Envelope(double xMin, double xMax, double yMin, double yMax) {
    this.xMin = Math.min(xMin, xMax);
    this.xMax = Math.max(xMin, xMax);
    this.yMin = Math.min(yMin, yMax);
    this.yMax = Math.max(yMin, yMax);
  }
}
