// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdateCapabilities.
package com.esri.arcgisruntime.tasks.offlinemap;

public final class OfflineMapUpdateCapabilities {
  private final boolean syncWithFeatureServices;
  private final boolean scheduledUpdatesForFeatures;

  OfflineMapUpdateCapabilities(boolean syncWithFeatureServices, boolean scheduledUpdatesForFeatures) {
    this.syncWithFeatureServices = syncWithFeatureServices;
    this.scheduledUpdatesForFeatures = scheduledUpdatesForFeatures;
  }

  public boolean isSupportsSyncWithFeatureServices() {
    return syncWithFeatureServices;
  }

  public boolean isSupportsScheduledUpdatesForFeatures() {
    return scheduledUpdatesForFeatures;
  }

  /** The same as isSupportsScheduledUpdatesForFeatures, under the name the app's Kotlin reads. */
  public boolean getSupportsScheduledUpdatesForFeatures() {
    return scheduledUpdatesForFeatures;
  }
}
