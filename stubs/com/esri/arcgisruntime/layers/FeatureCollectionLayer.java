// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.FeatureCollectionLayer: one feature layer per table of a collection.
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.FeatureCollectionTable;

public final class FeatureCollectionLayer extends Layer {
  private final FeatureCollection featureCollection;
  private final List<FeatureLayer> layers = new ArrayList<>();

  public FeatureCollectionLayer(FeatureCollection featureCollection) {
    this.featureCollection = featureCollection;
    for (FeatureCollectionTable table : featureCollection.getTables()) {
      layers.add(new FeatureLayer(table));
    }
  }

  @Override
  protected void onLoad() {
    for (FeatureLayer layer : layers) {
      layer.loadOrThrow();
      fullExtent = fullExtent == null ? layer.getFullExtent() : fullExtent;
    }
  }

  public FeatureCollection getFeatureCollection() {
    return featureCollection;
  }

  public List<FeatureLayer> getLayers() {
    return Collections.unmodifiableList(layers);
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.unmodifiableList(new ArrayList<LayerContent>(layers));
  }
}
