// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters.
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;

public final class OfflineMapSyncParameters {
  private SyncGeodatabaseParameters.SyncDirection syncDirection = SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
  private boolean rollbackOnFailure;

  public SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
    return syncDirection;
  }

  public void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
    this.syncDirection = syncDirection;
  }

  public boolean getRollbackOnFailure() {
    return rollbackOnFailure;
  }

  public void setRollbackOnFailure(boolean rollbackOnFailure) {
    this.rollbackOnFailure = rollbackOnFailure;
  }
}
