// Stand-in for the mapping SDK enum com.esri.arcgisruntime.mapping.view.LayerViewStatus.
package com.esri.arcgisruntime.mapping.view;

public enum LayerViewStatus {
  ACTIVE, NOT_VISIBLE, OUT_OF_SCALE, LOADING, ERROR
}
