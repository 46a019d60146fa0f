// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

import com.esri.arcgisruntime.layers.Layer;

public final class LayerViewStateChangedEvent extends EventObject {
  private final Layer layer;
  private final LayerViewStatus status;

  public LayerViewStateChangedEvent(GeoView source, Layer layer, LayerViewStatus status) {
    super(source);
    this.layer = layer;
    this.status = status;
  }

  public Layer getLayer() {
    return layer;
  }

  /**
   * Gives one status here, where the SDK gives an EnumSet, since a layer can be in several states
   * at once.
   */
  public LayerViewStatus getLayerViewStatus() {
    return status;
  }
}
