// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.GroupLayer: layers shown and hidden together.
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.mapping.LayerList;

public final class GroupLayer extends Layer {
  private final LayerList layers = new LayerList();

  public GroupLayer() {
  }

  public GroupLayer(Iterable<Layer> layers) {
    for (Layer l : layers) {
      this.layers.add(l);
    }
  }

  /** Loads the child layers; the group's extent covers those that loaded. */
  @Override
  protected void onLoad() {
    for (Layer layer : layers) {
      layer.loadAsync();
      if (layer.getFullExtent() != null) {
        fullExtent = fullExtent == null ? layer.getFullExtent() : GeometryEngine.combineExtents(fullExtent, layer.getFullExtent());
      }
    }
  }

  public LayerList getLayers() {
    return layers;
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.unmodifiableList(new ArrayList<LayerContent>(layers));
  }
}
