// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo.
package com.esri.arcgisruntime.arcgisservices;

import org.json.JSONObject;

public final class ArcGISMapServiceInfo {
  private final String currentVersion;
  private final int maxExportTilesCount;
  private final TileInfo tileInfo;

  /** Reads the service's JSON (currentVersion, maxExportTilesCount); a tiled service gets the given tiling scheme. */
  public ArcGISMapServiceInfo(JSONObject json, TileInfo tileInfo) {
    this.currentVersion = json == null ? "10.91" : json.optString("currentVersion", "10.91");
    this.maxExportTilesCount = json == null ? 150000 : json.optInt("maxExportTilesCount", 150000);
    this.tileInfo = tileInfo;
  }

  public String getCurrentVersion() {
    return currentVersion;
  }

  public int getMaxExportTilesCount() {
    return maxExportTilesCount;
  }

  public TileInfo getTileInfo() {
    return tileInfo;
  }
}
