// Stand-in for the tile counting library com.esri.tilecounter (not served by any registry): counts the tiles of one
// level of a vector tile service that an extent touches and that the service's tile map holds.
package com.esri.tilecounter;

public final class VectorTileUtility {
  /** Above this many candidate tiles each one is not looked up in the tile map: all are counted. */
  private static final long LOOKUP_LIMIT = 1_000_000L;

  private VectorTileUtility() {
  }

  public static long computeTileCount(Envelope extent, int level, VectorTileInfo info, VectorTileMap map) {
    if (level < 0 || level >= info.resolutions.size()) {
      return 0;
    }
    double resolution = info.resolutions.get(level);
    double tileSizeX = info.tileWidth * resolution;
    double tileSizeY = info.tileHeight * resolution;
    if (tileSizeX <= 0 || tileSizeY <= 0) {
      return 0;
    }
    long firstColumn = (long) Math.floor((extent.xMin - info.originX) / tileSizeX);
    long lastColumn = (long) Math.floor((extent.xMax - info.originX) / tileSizeX);
    long firstRow = (long) Math.floor((info.originY - extent.yMax) / tileSizeY);
    long lastRow = (long) Math.floor((info.originY - extent.yMin) / tileSizeY);
    long candidates = (lastColumn - firstColumn + 1) * (lastRow - firstRow + 1);
    if (map == null || candidates > LOOKUP_LIMIT) {
      return candidates;
    }
    long count = 0;
    for (long row = firstRow; row <= lastRow; row++) {
      for (long column = firstColumn; column <= lastColumn; column++) {
        if (row >= 0 && column >= 0 && map.hasTile(level, row, column)) {
          count++;
        }
      }
    }
    return count;
  }
}
