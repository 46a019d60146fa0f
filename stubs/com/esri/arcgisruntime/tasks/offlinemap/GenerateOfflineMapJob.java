// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob: writes an offline
// copy of a web map for an area into a folder (see OfflinePackages).
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.concurrent.JobMessage;

public final class GenerateOfflineMapJob extends Job implements OfflinePackages.Reporter {
  GenerateOfflineMapJob(Work work) {
    super(work);
  }

  public GenerateOfflineMapResult getResult() {
    return (GenerateOfflineMapResult) result();
  }

  @Override
  public void report(int progress, String text) {
    setProgress(progress);
    if (text != null) {
      message(text, JobMessage.Severity.INFO);
    }
  }
}
