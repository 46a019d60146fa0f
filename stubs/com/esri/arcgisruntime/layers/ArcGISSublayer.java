// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISSublayer: a layer of a map service.
package com.esri.arcgisruntime.layers;

import java.util.Collections;
import java.util.List;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;

public class ArcGISSublayer extends LoadableBase implements LayerContent, PopupSource {
  private final long id;
  private final String url;
  private String name;
  private boolean visible = true;
  private Renderer renderer;
  private String definitionExpression = "";
  private PopupDefinition popupDefinition;

  public ArcGISSublayer(long id, String name, String url) {
    this.id = id;
    this.name = name;
    this.url = url;
  }

  @Override
  protected void onLoad() {
  }

  public long getId() {
    return id;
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
    // This stub always answers true, unlike the SDK, where the sublayer's minimum and maximum
    // scale decide.
    return true;
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    // This stub always gives an empty legend; the SDK fetches the sublayer's legend entries from
    // the map service.
    return SimpleFuture.of(Collections.emptyList());
  }

  public Renderer getRenderer() {
    return renderer;
  }

  public void setRenderer(Renderer renderer) {
    this.renderer = renderer;
  }

  public String getDefinitionExpression() {
    return definitionExpression;
  }

  public void setDefinitionExpression(String definitionExpression) {
    this.definitionExpression = definitionExpression;
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    return popupDefinition;
  }

  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    this.popupDefinition = popupDefinition;
  }

  public ArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
    return new ArcGISMapServiceSublayerInfo(url);
  }

  /** The sublayers under this one (the stand-in's service sublayers have none). */
  public List<ArcGISSublayer> getSublayers() {
    return Collections.emptyList();
  }
}
