// Stand-in for the mapping SDK enum com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum PreplannedUpdateMode {
  NO_UPDATES, SYNC_WITH_FEATURE_SERVICES, DOWNLOAD_SCHEDULED_UPDATES
}
