// Stand-in for the tile counting library com.esri.tilecounter (not served by any registry): the tiling scheme of a
// vector tile service (tile size, the scheme's upper left origin and the resolution of each level).
package com.esri.tilecounter;

import java.util.List;

public final class VectorTileInfo {
  public final int tileWidth;
  public final int tileHeight;
  public final double originX;
  public final double originY;
  public final List<Double> resolutions;

  public VectorTileInfo(int tileWidth, int tileHeight, double originX, double originY, List<Double> resolutions) {
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
    this.originX = originX;
    this.originY = originY;
    this.resolutions = resolutions;
  }
}
