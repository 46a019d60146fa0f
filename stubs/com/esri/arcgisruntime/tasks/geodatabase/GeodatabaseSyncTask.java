// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask: the sync service of
// a feature service of the stand-in portal data.
package com.esri.arcgisruntime.tasks.geodatabase;

import java.util.UUID;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;

public final class GeodatabaseSyncTask extends LoadableBase {
  private final String url;

  public GeodatabaseSyncTask(String url) {
    this.url = url;
  }

  @Override
  protected void onLoad() {
    if (PortalData.service(url) == null) {
      throw new IllegalStateException("No feature service at " + url);
    }
  }

  public String getUrl() {
    return url;
  }

  /** The stand-in service keeps no replica registrations, so unregistering succeeds once the service exists. */
  public ListenableFuture<Void> unregisterGeodatabaseAsync(UUID syncId) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      return null;
    });
  }
}
