// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.
package com.esri.arcgisruntime.tasks.geodatabase;

public final class SyncGeodatabaseParameters {
  public enum SyncDirection {
    NONE, DOWNLOAD, UPLOAD, BIDIRECTIONAL
  }
}
