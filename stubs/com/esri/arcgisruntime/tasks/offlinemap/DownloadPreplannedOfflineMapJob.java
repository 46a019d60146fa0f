// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob: writes the offline
// copy of a preplanned map area into a folder (see OfflinePackages).
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.concurrent.JobMessage;

public final class DownloadPreplannedOfflineMapJob extends Job implements OfflinePackages.Reporter {
  DownloadPreplannedOfflineMapJob(Work work) {
    super(work);
  }

  public DownloadPreplannedOfflineMapResult getResult() {
    return (DownloadPreplannedOfflineMapResult) result();
  }

  @Override
  public void report(int progress, String text) {
    setProgress(progress);
    if (text != null) {
      message(text, JobMessage.Severity.INFO);
    }
  }
}
