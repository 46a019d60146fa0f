// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.
package com.esri.arcgisruntime.tasks.geodatabase;

public final class GenerateGeodatabaseParameters {
  public enum AttachmentSyncDirection {
    NONE, UPLOAD, BIDIRECTIONAL
  }
}
