// Stand-in for the mapping SDK's offline copies (not an SDK class): copies feature service layers into a geodatabase
// file for an area, sends a geodatabase's edits to the stand-in service and takes the service's features back.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.internal.portal.PortalData;

public final class GeodatabaseCopies {
  private GeodatabaseCopies() {
  }

  /** Writes a geodatabase at the path with the service tables' definitions and their features within the area (none when schema only). */
  public static Geodatabase copy(String path, String serviceUrl, List<ServiceFeatureTable> tables, Geometry area, boolean schemaOnly) throws Exception {
    Geodatabase geodatabase = new Geodatabase(path);
    geodatabase.serviceUrl = serviceUrl;
    geodatabase.areaJson = area == null ? null : area.toJson();
    for (ServiceFeatureTable table : tables) {
      table.loadOrThrow();
      JSONObject layer = table.toLayerJson();
      layer.put("features", schemaOnly ? new JSONArray() : within(layer.getJSONArray("features"), table, area));
      new GeodatabaseFeatureTable(geodatabase, layer);
    }
    geodatabase.save();
    return geodatabase;
  }

  private static JSONArray within(JSONArray features, FeatureTable table, Geometry area) throws JSONException {
    if (area == null) {
      return features;
    }
    Geometry a = table.getSpatialReference() == null ? area : GeometryEngine.project(area, table.getSpatialReference());
    JSONArray out = new JSONArray();
    for (int i = 0; i < features.length(); i++) {
      JSONObject g = features.getJSONObject(i).optJSONObject("geometry");
      if (g == null || GeometryEngine.intersects(a, Geometry.fromJson(g.toString(), table.getSpatialReference()))) {
        out.put(features.getJSONObject(i));
      }
    }
    return out;
  }

  /** Sends the table's local edits to the service layer it was copied from, and clears them; returns what was done. */
  public static List<FeatureEditResult> upload(GeodatabaseFeatureTable table) throws Exception {
    JSONObject layer = PortalData.serviceLayer(table.getGeodatabase().getServiceUrl() + "/" + table.getServiceLayerId());
    if (layer == null) {
      throw new IllegalStateException("The service of " + table.getTableName() + " is gone: " + table.getGeodatabase().getServiceUrl());
    }
    JSONArray features = layer.optJSONArray("features") == null ? new JSONArray() : layer.getJSONArray("features");
    JSONArray current = table.toLayerJson().getJSONArray("features");
    for (Feature f : table.deleted.values()) {
      int i = find(features, table, f);
      if (i >= 0) {
        features.remove(i);
      }
    }
    for (Feature f : table.updated.values()) {
      JSONObject json = current.getJSONObject(table.rows.indexOf(f));
      int i = find(features, table, f);
      if (i >= 0) {
        json.getJSONObject("attributes").put(table.objectIdField, features.getJSONObject(i).getJSONObject("attributes").opt(table.objectIdField));
        features.put(i, json);
      }
    }
    for (Feature f : table.added.values()) {
      JSONObject json = current.getJSONObject(table.rows.indexOf(f));
      if (!table.objectIdField.isEmpty()) {
        long max = 0;
        for (int i = 0; i < features.length(); i++) {
          max = Math.max(max, features.getJSONObject(i).getJSONObject("attributes").optLong(table.objectIdField));
        }
        json.getJSONObject("attributes").put(table.objectIdField, max + 1);
      }
      features.put(json);
    }
    layer.put("features", features);
    return table.takeEdits();
  }

  private static int find(JSONArray features, ArcGISFeatureTable table, Feature f) throws JSONException {
    Map<String, Object> a = f.getAttributes();
    String key = !table.globalIdField.isEmpty() && a.get(table.globalIdField) != null ? table.globalIdField : table.objectIdField;
    String value = String.valueOf(a.get(key));
    for (int i = 0; i < features.length(); i++) {
      if (value.equals(String.valueOf(features.getJSONObject(i).getJSONObject("attributes").opt(key)))) {
        return i;
      }
    }
    return -1;
  }

  /** Replaces the table's features with the service layer's features within the geodatabase's area. */
  public static void download(GeodatabaseFeatureTable table) throws Exception {
    JSONObject layer = PortalData.serviceLayer(table.getGeodatabase().getServiceUrl() + "/" + table.getServiceLayerId());
    if (layer == null) {
      throw new IllegalStateException("The service of " + table.getTableName() + " is gone: " + table.getGeodatabase().getServiceUrl());
    }
    JSONObject copy = new JSONObject(layer.toString());
    String area = table.getGeodatabase().areaJson;
    copy.put("features", within(copy.optJSONArray("features") == null ? new JSONArray() : copy.getJSONArray("features"), table,
        area == null ? null : Geometry.fromJson(area)));
    table.readLayer(copy);
  }

  /** The service tables of a list, grouped by the feature service they belong to. */
  public static Map<String, List<ServiceFeatureTable>> byService(List<ServiceFeatureTable> tables) {
    Map<String, List<ServiceFeatureTable>> out = new java.util.LinkedHashMap<>();
    for (ServiceFeatureTable t : tables) {
      String url = t.getUri().replaceAll("/\\d+/?$", "");
      out.computeIfAbsent(url, k -> new ArrayList<>()).add(t);
    }
    return out;
  }
}
