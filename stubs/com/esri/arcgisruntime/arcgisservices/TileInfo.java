// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.TileInfo: a tiling scheme.
package com.esri.arcgisruntime.arcgisservices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;

public final class TileInfo {
  private final List<LevelOfDetail> levelsOfDetail;
  private final int tileWidth;
  private final int tileHeight;
  private final SpatialReference spatialReference;

  public TileInfo(List<LevelOfDetail> levelsOfDetail, int tileWidth, int tileHeight, SpatialReference spatialReference) {
    this.levelsOfDetail = Collections.unmodifiableList(new ArrayList<>(levelsOfDetail));
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
    this.spatialReference = spatialReference;
  }

  /** The usual web mercator scheme of 256-pixel tiles, 24 levels, each half the resolution of the one before. */
  public static TileInfo webMercator() {
    List<LevelOfDetail> levels = new ArrayList<>();
    for (int i = 0; i < 24; i++) {
      double f = Math.pow(2, i);
      levels.add(new LevelOfDetail(i, 156543.03392800014 / f, 591657527.591555 / f));
    }
    return new TileInfo(levels, 256, 256, SpatialReferences.getWebMercator());
  }

  public List<LevelOfDetail> getLevelsOfDetail() {
    return levelsOfDetail;
  }

  public int getTileWidth() {
    return tileWidth;
  }

  public int getTileHeight() {
    return tileHeight;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }
}
