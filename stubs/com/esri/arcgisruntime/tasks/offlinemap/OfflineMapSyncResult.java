// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult.
package com.esri.arcgisruntime.tasks.offlinemap;

import java.util.LinkedHashMap;
import java.util.Map;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.Layer;

public final class OfflineMapSyncResult {
  private final Map<Layer, OfflineMapSyncLayerResult> layerResults = new LinkedHashMap<>();
  private final Map<FeatureTable, OfflineMapSyncLayerResult> tableResults = new LinkedHashMap<>();

  Map<Layer, OfflineMapSyncLayerResult> layers() {
    return layerResults;
  }

  Map<FeatureTable, OfflineMapSyncLayerResult> tables() {
    return tableResults;
  }

  public Map<Layer, OfflineMapSyncLayerResult> getLayerResults() {
    return layerResults;
  }

  public Map<FeatureTable, OfflineMapSyncLayerResult> getTableResults() {
    return tableResults;
  }

  public boolean hasErrors() {
    for (OfflineMapSyncLayerResult r : layerResults.values()) {
      if (r.hasErrors()) {
        return true;
      }
    }
    for (OfflineMapSyncLayerResult r : tableResults.values()) {
      if (r.hasErrors()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Always false in this stub; the SDK returns true when the package must be closed and reopened
   * to show the updates.
   */
  public boolean isMobileMapPackageReopenRequired() {
    return false;
  }
}
