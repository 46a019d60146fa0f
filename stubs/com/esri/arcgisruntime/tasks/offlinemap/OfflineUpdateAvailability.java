// Stand-in for the mapping SDK enum com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum OfflineUpdateAvailability {
  AVAILABLE, NONE, INDETERMINATE
}
