// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;

public final class GenerateOfflineMapParameters {
  public enum ReturnLayerAttachmentOption {
    NONE, ALL_LAYERS, READ_ONLY_LAYERS, EDITABLE_LAYERS
  }

  private final Geometry areaOfInterest;
  private final double minScale;
  private final double maxScale;
  private OfflineMapItemInfo itemInfo;
  private boolean returnSchemaOnlyForEditableLayers;
  private ReturnLayerAttachmentOption returnLayerAttachmentOption = ReturnLayerAttachmentOption.ALL_LAYERS;
  private GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection = GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL;
  private String referenceBasemapDirectory;
  private String referenceBasemapFilename;
  private boolean includeBasemap = true;
  private boolean continueOnErrors = true;

  public GenerateOfflineMapParameters(Geometry areaOfInterest, double minScale, double maxScale) {
    this.areaOfInterest = areaOfInterest;
    this.minScale = minScale;
    this.maxScale = maxScale;
  }

  public Geometry getAreaOfInterest() {
    return areaOfInterest;
  }

  public double getMinScale() {
    return minScale;
  }

  public double getMaxScale() {
    return maxScale;
  }

  public OfflineMapItemInfo getItemInfo() {
    return itemInfo;
  }

  public void setItemInfo(OfflineMapItemInfo itemInfo) {
    this.itemInfo = itemInfo;
  }

  public boolean getReturnSchemaOnlyForEditableLayers() {
    return returnSchemaOnlyForEditableLayers;
  }

  public void setReturnSchemaOnlyForEditableLayers(boolean returnSchemaOnlyForEditableLayers) {
    this.returnSchemaOnlyForEditableLayers = returnSchemaOnlyForEditableLayers;
  }

  public ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return returnLayerAttachmentOption;
  }

  public void setReturnLayerAttachmentOption(ReturnLayerAttachmentOption returnLayerAttachmentOption) {
    this.returnLayerAttachmentOption = returnLayerAttachmentOption;
  }

  public GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {
    return attachmentSyncDirection;
  }

  public void setAttachmentSyncDirection(GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    this.attachmentSyncDirection = attachmentSyncDirection;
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

  public boolean getContinueOnErrors() {
    return continueOnErrors;
  }

  public void setContinueOnErrors(boolean continueOnErrors) {
    this.continueOnErrors = continueOnErrors;
  }
}
