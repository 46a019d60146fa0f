// Stand-in for the mapping SDK enum com.esri.arcgisruntime.mapping.view.DrawStatus.
package com.esri.arcgisruntime.mapping.view;

public enum DrawStatus {
  IN_PROGRESS, COMPLETED
}
