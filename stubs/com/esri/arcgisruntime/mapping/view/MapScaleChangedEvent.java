// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class MapScaleChangedEvent extends EventObject {
  public MapScaleChangedEvent(MapView source) {
    super(source);
  }

  @Override
  public MapView getSource() {
    return (MapView) super.getSource();
  }
}
