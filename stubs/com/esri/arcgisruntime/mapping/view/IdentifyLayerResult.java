// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.IdentifyLayerResult.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

public final class IdentifyLayerResult {
  private final LayerContent layerContent;
  private final List<GeoElement> elements;
  private final List<Popup> popups;
  /**
   * The constructor takes no sublayer results, so this list starts empty; the SDK fills it for
   * layers with sublayers, such as map image layers.
   */
  private final List<IdentifyLayerResult> sublayerResults = new ArrayList<>();
  private final ArcGISRuntimeException error;

  IdentifyLayerResult(LayerContent layerContent, List<GeoElement> elements, List<Popup> popups, ArcGISRuntimeException error) {
    this.layerContent = layerContent;
    this.elements = elements;
    this.popups = popups;
    this.error = error;
  }

  public LayerContent getLayerContent() {
    return layerContent;
  }

  public List<GeoElement> getElements() {
    return elements;
  }

  public List<Popup> getPopups() {
    return popups;
  }

  public List<IdentifyLayerResult> getSublayerResults() {
    return sublayerResults;
  }

  public ArcGISRuntimeException getError() {
    return error;
  }
}
