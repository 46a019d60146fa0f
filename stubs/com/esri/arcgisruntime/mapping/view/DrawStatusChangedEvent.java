// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class DrawStatusChangedEvent extends EventObject {
  private final DrawStatus drawStatus;

  public DrawStatusChangedEvent(GeoView source, DrawStatus drawStatus) {
    super(source);
    this.drawStatus = drawStatus;
  }

  public DrawStatus getDrawStatus() {
    return drawStatus;
  }
}
