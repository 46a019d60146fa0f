// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.view.NavigationChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface NavigationChangedListener {
  void navigationChanged(NavigationChangedEvent event);
}
