// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid (never drawn).
package com.esri.arcgisruntime.mapping.view;

/**
 * Both flags are only stored here, whereas in the SDK they show or hide the grid lines and their
 * labels.
 */
public final class LatitudeLongitudeGrid {
  private boolean visible = true;
  private boolean labelVisible = true;

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isLabelVisible() {
    return labelVisible;
  }

  public void setLabelVisible(boolean labelVisible) {
    this.labelVisible = labelVisible;
  }
}
