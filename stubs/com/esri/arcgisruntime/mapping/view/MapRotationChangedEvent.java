// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class MapRotationChangedEvent extends EventObject {
  public MapRotationChangedEvent(MapView source) {
    super(source);
  }

  @Override
  public MapView getSource() {
    return (MapView) super.getSource();
  }
}
