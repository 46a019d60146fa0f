// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.DashGeometricEffect.
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;

public class DashGeometricEffect {
  private final List<Double> dashTemplate = new ArrayList<>();

  public List<Double> getDashTemplate() {
    return dashTemplate;
  }
}
