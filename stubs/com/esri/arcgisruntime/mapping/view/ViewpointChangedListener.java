// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.view.ViewpointChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface ViewpointChangedListener {
  void viewpointChanged(ViewpointChangedEvent event);
}
