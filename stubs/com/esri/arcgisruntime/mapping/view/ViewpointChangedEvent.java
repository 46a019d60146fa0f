// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class ViewpointChangedEvent extends EventObject {
  public ViewpointChangedEvent(GeoView source) {
    super(source);
  }

  @Override
  public GeoView getSource() {
    return (GeoView) super.getSource();
  }
}
