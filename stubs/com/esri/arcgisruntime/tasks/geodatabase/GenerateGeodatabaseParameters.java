// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.
package com.esri.arcgisruntime.tasks.geodatabase;

public class GenerateGeodatabaseParameters {
  public static enum AttachmentSyncDirection {}
}
