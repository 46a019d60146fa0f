// Stand-in for the mapping SDK interface com.esri.arcgisruntime.layers.LayerContent.
package com.esri.arcgisruntime.layers;

import java.util.List;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

public interface LayerContent {
  String getName();

  boolean isVisible();

  void setVisible(boolean visible);

  boolean canChangeVisibility();

  boolean isVisibleAtScale(double scale);

  List<LayerContent> getSubLayerContents();

  ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync();
}
