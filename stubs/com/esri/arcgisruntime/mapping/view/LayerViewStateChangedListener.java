// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface LayerViewStateChangedListener {
  void layerViewStateChanged(LayerViewStateChangedEvent event);
}
