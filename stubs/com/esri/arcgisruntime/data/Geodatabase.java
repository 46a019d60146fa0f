// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Geodatabase: an offline copy of a feature service's
// layers, kept in a plain JSON file at its path ({"serviceUrl", "syncId", "layers": [service layer JSON with features]}).
package com.esri.arcgisruntime.data;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.internal.loadable.LoadableBase;

public final class Geodatabase extends LoadableBase {
  private final String path;
  final List<GeodatabaseFeatureTable> tables = new ArrayList<>();
  String serviceUrl = "";
  String syncId = java.util.UUID.randomUUID().toString();
  String areaJson;

  public Geodatabase(String path) {
    this.path = path;
  }

  /** Reads the file at the path when it exists and no tables were made in memory. */
  @Override
  protected void onLoad() throws Exception {
    File file = new File(path);
    if (tables.isEmpty() && file.isFile()) {
      JSONObject o = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      serviceUrl = o.optString("serviceUrl");
      syncId = o.optString("syncId", syncId);
      areaJson = o.has("areaOfInterest") ? o.getJSONObject("areaOfInterest").toString() : null;
      JSONArray layers = o.optJSONArray("layers");
      for (int i = 0; layers != null && i < layers.length(); i++) {
        new GeodatabaseFeatureTable(this, layers.getJSONObject(i));
      }
    } else if (tables.isEmpty()) {
      throw new IllegalStateException("No geodatabase at " + path);
    }
  }

  /** Writes the geodatabase to its file, edits included (the stand-in's own use: downloads and syncs). */
  public void save() throws Exception {
    JSONArray layers = new JSONArray();
    for (GeodatabaseFeatureTable t : tables) {
      layers.put(t.toLayerJson());
    }
    JSONObject o = new JSONObject().put("serviceUrl", serviceUrl).put("syncId", syncId).put("layers", layers);
    if (areaJson != null) {
      o.put("areaOfInterest", new JSONObject(areaJson));
    }
    File file = new File(path);
    if (file.getParentFile() != null) {
      file.getParentFile().mkdirs();
    }
    Files.write(file.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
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

  /** The area the geodatabase was copied for, or null. */
  public com.esri.arcgisruntime.geometry.Geometry getGenerateGeodatabaseGeometry() {
    return areaJson == null ? null : com.esri.arcgisruntime.geometry.Geometry.fromJson(areaJson);
  }

  public String getServiceUrl() {
    return serviceUrl;
  }

  public java.util.UUID getSyncId() {
    return java.util.UUID.fromString(syncId);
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
