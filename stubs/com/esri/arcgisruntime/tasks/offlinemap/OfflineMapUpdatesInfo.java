// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo.
package com.esri.arcgisruntime.tasks.offlinemap;

public final class OfflineMapUpdatesInfo {
  private final OfflineUpdateAvailability downloadAvailability;
  private final OfflineUpdateAvailability uploadAvailability;
  private final long scheduledUpdatesDownloadSize;

  OfflineMapUpdatesInfo(OfflineUpdateAvailability downloadAvailability, OfflineUpdateAvailability uploadAvailability, long scheduledUpdatesDownloadSize) {
    this.downloadAvailability = downloadAvailability;
    this.uploadAvailability = uploadAvailability;
    this.scheduledUpdatesDownloadSize = scheduledUpdatesDownloadSize;
  }

  public OfflineUpdateAvailability getDownloadAvailability() {
    return downloadAvailability;
  }

  public OfflineUpdateAvailability getUploadAvailability() {
    return uploadAvailability;
  }

  public long getScheduledUpdatesDownloadSize() {
    return scheduledUpdatesDownloadSize;
  }

  /** The stand-in updates geodatabase files in place, so an open package need not be reopened. */
  public boolean isMobileMapPackageReopenRequired() {
    return false;
  }
}
