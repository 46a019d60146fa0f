// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.Graphic: a geometry with attributes and a
// symbol in a graphics overlay (never drawn).
package com.esri.arcgisruntime.mapping.view;

import java.util.LinkedHashMap;
import java.util.Map;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * Visibility, selection and z-index are only stored here and change nothing, whereas in the SDK
 * they decide whether and how the overlay draws the graphic.
 */
public class Graphic implements GeoElement {
  private Geometry geometry;
  private final Map<String, Object> attributes = new LinkedHashMap<>();
  private Symbol symbol;
  private boolean visible = true;
  private boolean selected;
  private int zIndex;
  GraphicsOverlay graphicsOverlay;

  public Graphic() {
  }

  public Graphic(Geometry geometry) {
    this.geometry = geometry;
  }

  public Graphic(Geometry geometry, Symbol symbol) {
    this.geometry = geometry;
    this.symbol = symbol;
  }

  public Graphic(Geometry geometry, Map<String, ?> attributes) {
    this(geometry, attributes, null);
  }

  public Graphic(Geometry geometry, Map<String, ?> attributes, Symbol symbol) {
    this.geometry = geometry;
    if (attributes != null) {
      this.attributes.putAll(attributes);
    }
    this.symbol = symbol;
  }

  @Override
  public Map<String, Object> getAttributes() {
    return attributes;
  }

  @Override
  public Geometry getGeometry() {
    return geometry;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    this.geometry = geometry;
  }

  public Symbol getSymbol() {
    return symbol;
  }

  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public int getZIndex() {
    return zIndex;
  }

  public void setZIndex(int zIndex) {
    this.zIndex = zIndex;
  }

  /** The overlay the graphic is in, or null. */
  public GraphicsOverlay getGraphicsOverlay() {
    return graphicsOverlay;
  }
}
