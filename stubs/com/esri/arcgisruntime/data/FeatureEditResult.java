// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureEditResult.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public final class FeatureEditResult extends EditResult {
  FeatureEditResult(long objectId, String globalId, EditOperation editOperation, ArcGISRuntimeException error) {
    super(objectId, globalId, editOperation, error);
  }

  /**
   * Always empty here; the SDK lists attachment edit results.
   */
  public List<EditResult> getAttachmentResults() {
    return new ArrayList<>();
  }
}
