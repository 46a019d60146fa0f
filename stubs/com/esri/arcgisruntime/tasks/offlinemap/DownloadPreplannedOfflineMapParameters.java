// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters.
package com.esri.arcgisruntime.tasks.offlinemap;

public final class DownloadPreplannedOfflineMapParameters {
  private final PreplannedMapArea preplannedMapArea;
  private String referenceBasemapDirectory;
  private String referenceBasemapFilename;
  private boolean includeBasemap = true;
  private PreplannedUpdateMode updateMode = PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;

  public DownloadPreplannedOfflineMapParameters(PreplannedMapArea preplannedMapArea) {
    this.preplannedMapArea = preplannedMapArea;
  }

  public PreplannedMapArea getPreplannedMapArea() {
    return preplannedMapArea;
  }

  public String getReferenceBasemapDirectory() {
    return referenceBasemapDirectory;
  }

  public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    this.referenceBasemapDirectory = referenceBasemapDirectory;
  }

  public String getReferenceBasemapFilename() {
    return referenceBasemapFilename;
  }

  public void setReferenceBasemapFilename(String referenceBasemapFilename) {
    this.referenceBasemapFilename = referenceBasemapFilename;
  }

  public boolean getIncludeBasemap() {
    return includeBasemap;
  }

  public void setIncludeBasemap(boolean includeBasemap) {
    this.includeBasemap = includeBasemap;
  }

  public PreplannedUpdateMode getUpdateMode() {
    return updateMode;
  }

  public void setUpdateMode(PreplannedUpdateMode updateMode) {
    this.updateMode = updateMode;
  }
}
