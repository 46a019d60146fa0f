// Stand-in for the tile counting library com.esri.tilecounter (not served by any registry): tile size in pixels.
package com.esri.tilecounter;

public final class TileInfo {
  public final int tileWidth;
  public final int tileHeight;

  public TileInfo(int tileWidth, int tileHeight) {
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
  }
}
