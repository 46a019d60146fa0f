// Stand-in for the tile counting library com.esri.tilecounter (not served by any registry): counts the tiles of a
// tiling scheme whose origin is (0, 0) that an extent touches.
package com.esri.tilecounter;

import java.util.List;

public final class RasterTileUtility {
  private RasterTileUtility() {
  }

  /** Tiles touched by the extent, summed over the resolutions (map units per pixel). */
  public static long computeTileCount(Envelope extent, List<Double> resolutions, TileInfo tileInfo) {
    long count = 0;
    for (Double resolution : resolutions) {
      count += tilesAt(extent, tileInfo.tileWidth * resolution, tileInfo.tileHeight * resolution);
    }
    return count;
  }

  static long tilesAt(Envelope extent, double tileSizeX, double tileSizeY) {
    if (tileSizeX <= 0 || tileSizeY <= 0) {
      return 0;
    }
    long columns = (long) Math.floor(extent.xMax / tileSizeX) - (long) Math.floor(extent.xMin / tileSizeX) + 1;
    long rows = (long) Math.floor(extent.yMax / tileSizeY) - (long) Math.floor(extent.yMin / tileSizeY) + 1;
    return columns * rows;
  }
}
