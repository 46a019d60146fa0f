// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities.
package com.esri.arcgisruntime.arcgisservices;

public final class FeatureServiceCapabilities {
  private final String capabilities;

  FeatureServiceCapabilities(String capabilities) {
    this.capabilities = capabilities == null ? "" : capabilities;
  }

  public boolean isSupportsAdd() {
    return capabilities.contains("Create");
  }

  public boolean isSupportsUpdate() {
    return capabilities.contains("Update");
  }

  public boolean isSupportsDelete() {
    return capabilities.contains("Delete");
  }

  public boolean isSupportsQuery() {
    return capabilities.contains("Query");
  }

  public boolean isSupportsEditing() {
    return capabilities.contains("Editing");
  }

  public boolean isSupportsSync() {
    return capabilities.contains("Sync");
  }
}
