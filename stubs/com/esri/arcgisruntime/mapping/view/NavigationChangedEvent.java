// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.NavigationChangedEvent.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class NavigationChangedEvent extends EventObject {
  private final boolean navigating;

  public NavigationChangedEvent(GeoView source, boolean navigating) {
    super(source);
    this.navigating = navigating;
  }

  public boolean isNavigating() {
    return navigating;
  }
}
