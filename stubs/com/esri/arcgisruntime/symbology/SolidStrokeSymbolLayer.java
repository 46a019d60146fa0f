// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer.
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;

public class SolidStrokeSymbolLayer {
  private final double width;
  private final int color;
  private final List<DashGeometricEffect> geometricEffects = new ArrayList<>();

  public SolidStrokeSymbolLayer(double width, int color, List<DashGeometricEffect> geometricEffects) {
    this.width = width;
    this.color = color;
    this.geometricEffects.addAll(geometricEffects);
  }

  public double getWidth() {
    return width;
  }

  public int getColor() {
    return color;
  }

  public List<DashGeometricEffect> getGeometricEffects() {
    return geometricEffects;
  }
}
