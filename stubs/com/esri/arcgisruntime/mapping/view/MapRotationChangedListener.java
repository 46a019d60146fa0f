// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.view.MapRotationChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface MapRotationChangedListener {
  void mapRotationChanged(MapRotationChangedEvent event);
}
