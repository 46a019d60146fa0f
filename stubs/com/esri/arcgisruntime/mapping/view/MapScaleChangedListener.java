// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.view.MapScaleChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface MapScaleChangedListener {
  void mapScaleChanged(MapScaleChangedEvent event);
}
