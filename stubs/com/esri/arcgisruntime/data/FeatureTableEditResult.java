// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureTableEditResult.
package com.esri.arcgisruntime.data;

import java.util.List;

public final class FeatureTableEditResult {
  private final ArcGISFeatureTable table;
  private final List<FeatureEditResult> editResults;

  FeatureTableEditResult(ArcGISFeatureTable table, List<FeatureEditResult> editResults) {
    this.table = table;
    this.editResults = editResults;
  }

  public ArcGISFeatureTable getTable() {
    return table;
  }

  public List<FeatureEditResult> getEditResults() {
    return editResults;
  }
}
