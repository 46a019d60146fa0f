// Stand-in for the mapping SDK class com.esri.arcgisruntime.loadable.LoadStatusChangedListener.
package com.esri.arcgisruntime.loadable;

public interface LoadStatusChangedListener {
  void loadStatusChanged(LoadStatusChangedEvent event);
}
