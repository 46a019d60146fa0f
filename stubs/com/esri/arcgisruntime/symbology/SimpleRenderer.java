// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleRenderer: one symbol for all.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.mapping.GeoElement;

public class SimpleRenderer extends Renderer {
  private Symbol symbol;
  private String label = "";

  public SimpleRenderer() {
  }

  public SimpleRenderer(Symbol symbol) {
    this.symbol = symbol;
  }

  public Symbol getSymbol() {
    return symbol;
  }

  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  @Override
  public Symbol getSymbol(GeoElement geoElement) {
    return symbol;
  }
}
