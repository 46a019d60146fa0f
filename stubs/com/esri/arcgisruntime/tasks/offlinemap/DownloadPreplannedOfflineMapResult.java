// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapResult.
package com.esri.arcgisruntime.tasks.offlinemap;

import java.util.Map;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;

public final class DownloadPreplannedOfflineMapResult {
  private final OfflinePackages.Written written;

  DownloadPreplannedOfflineMapResult(OfflinePackages.Written written) {
    this.written = written;
  }

  public ArcGISMap getOfflineMap() {
    return written.mobileMapPackage.getMaps().isEmpty() ? null : written.mobileMapPackage.getMaps().get(0);
  }

  public MobileMapPackage getMobileMapPackage() {
    return written.mobileMapPackage;
  }

  public Map<Layer, ArcGISRuntimeException> getLayerErrors() {
    return written.layerErrors;
  }

  public Map<FeatureTable, ArcGISRuntimeException> getTableErrors() {
    return written.tableErrors;
  }

  public boolean hasErrors() {
    return !written.layerErrors.isEmpty() || !written.tableErrors.isEmpty();
  }
}
