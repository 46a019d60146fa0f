// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob: sends an offline map's
// edits to its feature services and takes their features back (see OfflineMapSyncTask).
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.concurrent.JobMessage;

public final class OfflineMapSyncJob extends Job implements OfflinePackages.Reporter {
  OfflineMapSyncJob(Work work) {
    super(work);
  }

  public OfflineMapSyncResult getResult() {
    return (OfflineMapSyncResult) result();
  }

  @Override
  public void report(int progress, String text) {
    setProgress(progress);
    if (text != null) {
      message(text, JobMessage.Severity.INFO);
    }
  }
}
