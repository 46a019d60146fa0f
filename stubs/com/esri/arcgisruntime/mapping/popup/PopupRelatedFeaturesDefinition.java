// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesDefinition.
package com.esri.arcgisruntime.mapping.popup;

public final class PopupRelatedFeaturesDefinition {
  private boolean showRelatedFeatures = true;

  public boolean isShowRelatedFeatures() {
    return showRelatedFeatures;
  }

  public void setShowRelatedFeatures(boolean showRelatedFeatures) {
    this.showRelatedFeatures = showRelatedFeatures;
  }
}
