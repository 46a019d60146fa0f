// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.SubtypeSublayer: the features of one subtype.
package com.esri.arcgisruntime.layers;

import java.util.Collections;
import java.util.List;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;

/**
 * Unlike the SDK's sublayer, which takes its legend from its renderer and its display range from
 * its min and max scale, this stub gives no legend rows and ignores scale.
 */
public final class SubtypeSublayer implements LayerContent, PopupSource {
  private final Object subtypeCode;
  private String name;
  private boolean visible = true;
  private float opacity = 1f;
  private Renderer renderer;
  private PopupDefinition popupDefinition;

  SubtypeSublayer(Object subtypeCode, String name, Renderer renderer) {
    this.subtypeCode = subtypeCode;
    this.name = name;
    this.renderer = renderer;
  }

  public Object getSubtypeCode() {
    return subtypeCode;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public boolean canChangeVisibility() {
    return true;
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    // The scale argument is ignored, so every scale counts as visible here.
    return true;
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    // Always an empty list in this stub; the SDK builds legend rows from the sublayer's renderer.
    return SimpleFuture.of(Collections.emptyList());
  }

  public float getOpacity() {
    return opacity;
  }

  public void setOpacity(float opacity) {
    this.opacity = opacity;
  }

  public Renderer getRenderer() {
    return renderer;
  }

  public void setRenderer(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    return popupDefinition;
  }

  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    this.popupDefinition = popupDefinition;
  }
}
