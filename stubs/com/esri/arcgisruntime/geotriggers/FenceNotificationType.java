// Stand-in for the mapping SDK enum com.esri.arcgisruntime.geotriggers.FenceNotificationType.
package com.esri.arcgisruntime.geotriggers;

public enum FenceNotificationType {
  ENTERED, EXITED
}
