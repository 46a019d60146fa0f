// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult.
package com.esri.arcgisruntime.tasks.offlinemap;

import java.util.List;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureEditResult;

public final class OfflineMapSyncLayerResult {
  private final ArcGISRuntimeException error;
  private final List<FeatureEditResult> editErrors;

  OfflineMapSyncLayerResult(ArcGISRuntimeException error, List<FeatureEditResult> editErrors) {
    this.error = error;
    this.editErrors = editErrors;
  }

  public ArcGISRuntimeException getError() {
    return error;
  }

  public List<FeatureEditResult> getEditErrors() {
    return editErrors;
  }

  public boolean hasErrors() {
    return error != null || !editErrors.isEmpty();
  }
}
