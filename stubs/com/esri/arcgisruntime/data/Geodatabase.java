// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Geodatabase.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.internal.loadable.LoadableBase;

/** An offline copy of a feature service's layers, held in memory under its path. */
public final class Geodatabase extends LoadableBase {
  private final String path;
  final List<GeodatabaseFeatureTable> tables = new ArrayList<>();
  String serviceUrl = "";
  String syncId = java.util.UUID.randomUUID().toString();

  public Geodatabase(String path) {
    this.path = path;
  }

  @Override
  protected void onLoad() {
  }

  public String getPath() {
    return path;
  }

  public List<GeodatabaseFeatureTable> getGeodatabaseFeatureTables() {
    return tables;
  }

  public GeodatabaseFeatureTable getGeodatabaseFeatureTable(String tableName) {
    for (GeodatabaseFeatureTable t : tables) {
      if (t.getTableName().equalsIgnoreCase(tableName)) {
        return t;
      }
    }
    return null;
  }

  public String getServiceUrl() {
    return serviceUrl;
  }

  public String getSyncId() {
    return syncId;
  }

  public boolean hasLocalEdits() {
    for (GeodatabaseFeatureTable t : tables) {
      if (t.hasLocalEdits()) {
        return true;
      }
    }
    return false;
  }

  public void close() {
  }
}
