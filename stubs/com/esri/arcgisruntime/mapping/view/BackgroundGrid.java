// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.BackgroundGrid: the view's plain background.
package com.esri.arcgisruntime.mapping.view;

/**
 * The values can only be read here, while the SDK's BackgroundGrid also has setters to change each
 * value after construction.
 */
public final class BackgroundGrid {
  private int color;
  private int gridLineColor;
  private float gridLineWidth;
  private float gridSize;

  public BackgroundGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
    this.color = color;
    this.gridLineColor = gridLineColor;
    this.gridLineWidth = gridLineWidth;
    this.gridSize = gridSize;
  }

  public int getColor() {
    return color;
  }

  public int getGridLineColor() {
    return gridLineColor;
  }

  public float getGridLineWidth() {
    return gridLineWidth;
  }

  public float getGridSize() {
    return gridSize;
  }
}
