// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface DrawStatusChangedListener {
  void drawStatusChanged(DrawStatusChangedEvent event);
}
