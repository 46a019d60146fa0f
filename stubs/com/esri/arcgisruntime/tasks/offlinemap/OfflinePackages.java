// Stand-in for the mapping SDK's offline map packaging: writes a folder that MobileMapPackage reads back, with
// package.json (item, web map whose feature layers name package geodatabases, expiration) and one geodatabase file
// per feature service holding the features within the area.
package com.esri.arcgisruntime.tasks.offlinemap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.GeodatabaseCopies;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.portal.PortalItem;

final class OfflinePackages {
  interface Reporter {
    void report(int progress, String message);
  }

  static final class Written {
    MobileMapPackage mobileMapPackage;
    final Map<Layer, ArcGISRuntimeException> layerErrors = new LinkedHashMap<>();
    final Map<FeatureTable, ArcGISRuntimeException> tableErrors = new LinkedHashMap<>();
  }

  private OfflinePackages() {
  }

  /** Writes the offline copy of the web map item for the area into the folder. */
  static Written write(PortalItem mapItem, File folder, Geometry area, JSONObject itemJson, boolean schemaOnlyForEditable, boolean includeBasemap,
      String referenceBasemapDirectory, String referenceBasemapFilename, boolean continueOnErrors, Reporter reporter) throws Exception {
    Written written = new Written();
    folder.mkdirs();
    reporter.report(5, "Reading the web map " + mapItem.getItemId());
    ArcGISMap online = new ArcGISMap(mapItem);
    online.loadOrThrow();
    JSONObject webMap = new JSONObject(PortalData.webMap(mapItem.getItemId()).toString());

    List<ServiceFeatureTable> tables = new ArrayList<>();
    Map<ServiceFeatureTable, Object> owners = new LinkedHashMap<>();
    collect(online.getOperationalLayers(), tables, owners, written, continueOnErrors);
    for (FeatureTable t : online.getTables()) {
      if (t instanceof ServiceFeatureTable) {
        tables.add((ServiceFeatureTable) t);
        owners.put((ServiceFeatureTable) t, t);
      }
    }

    Map<String, String> geodatabaseOf = new LinkedHashMap<>();
    Map<String, List<ServiceFeatureTable>> services = GeodatabaseCopies.byService(tables);
    int done = 0;
    for (Map.Entry<String, List<ServiceFeatureTable>> service : services.entrySet()) {
      String name = service.getKey().replaceAll(".*/services/([^/]+)/.*", "$1");
      String relative = "p13/" + name.replaceAll("[^A-Za-z0-9_-]", "_") + ".geodatabase";
      reporter.report(10 + 70 * done / Math.max(1, services.size()), "Copying the features of " + name);
      try {
        boolean editable = false;
        for (ServiceFeatureTable t : service.getValue()) {
          t.loadOrThrow();
          editable |= t.isEditable();
        }
        GeodatabaseCopies.copy(new File(folder, relative).getPath(), service.getKey(), service.getValue(), area, schemaOnlyForEditable && editable);
        geodatabaseOf.put(service.getKey(), relative);
      } catch (Exception e) {
        ArcGISRuntimeException error = ArcGISRuntimeException.of(e);
        for (ServiceFeatureTable t : service.getValue()) {
          Object owner = owners.get(t);
          if (owner instanceof Layer) {
            written.layerErrors.put((Layer) owner, error);
          } else {
            written.tableErrors.put(t, error);
          }
        }
        if (!continueOnErrors) {
          throw e;
        }
      }
      done++;
    }

    rewrite(webMap.optJSONArray("operationalLayers"), geodatabaseOf);
    rewrite(webMap.optJSONArray("tables"), geodatabaseOf);
    // No basemap content is copied into the folder here. The web map keeps its online basemap
    // layers unless includeBasemap is false and both a reference basemap directory and filename
    // are given. With includeBasemap true, the SDK instead exports the basemap's tiles into the
    // package.
    if (!includeBasemap && referenceBasemapDirectory != null && referenceBasemapFilename != null) {
      String file = new File(referenceBasemapDirectory, referenceBasemapFilename).getAbsolutePath();
      boolean vector = file.endsWith(".vtpk");
      JSONObject baseMap = webMap.optJSONObject("baseMap") == null ? new JSONObject() : webMap.getJSONObject("baseMap");
      baseMap.put("baseMapLayers", new JSONArray().put(new JSONObject().put("layerType", vector ? "VectorTileLayer" : "ArcGISTiledMapServiceLayer")
          .put("title", referenceBasemapFilename).put("tileCache", file)));
      webMap.put("baseMap", baseMap);
    }
    reporter.report(90, "Writing the package");
    JSONObject packageJson = new JSONObject().put("item", itemJson).put("maps", new JSONArray().put(webMap));
    Files.write(new File(folder, MobileMapPackage.PACKAGE_FILE).toPath(), packageJson.toString().getBytes(StandardCharsets.UTF_8));
    written.mobileMapPackage = new MobileMapPackage(folder.getPath());
    written.mobileMapPackage.loadOrThrow();
    return written;
  }

  private static void collect(List<Layer> layers, List<ServiceFeatureTable> tables, Map<ServiceFeatureTable, Object> owners, Written written,
      boolean continueOnErrors) {
    for (Layer layer : layers) {
      if (layer instanceof GroupLayer) {
        collect(((GroupLayer) layer).getLayers(), tables, owners, written, continueOnErrors);
      } else if (layer instanceof FeatureLayer && ((FeatureLayer) layer).getFeatureTable() instanceof ServiceFeatureTable) {
        ServiceFeatureTable table = (ServiceFeatureTable) ((FeatureLayer) layer).getFeatureTable();
        tables.add(table);
        owners.put(table, layer);
      }
    }
  }

  /** Points the web map entries of copied services at their package geodatabase. */
  private static void rewrite(JSONArray entries, Map<String, String> geodatabaseOf) throws Exception {
    for (int i = 0; entries != null && i < entries.length(); i++) {
      JSONObject entry = entries.getJSONObject(i);
      rewrite(entry.optJSONArray("layers"), geodatabaseOf);
      String url = entry.optString("url");
      String service = url.replaceAll("/\\d+/?$", "");
      if (!url.isEmpty() && geodatabaseOf.containsKey(service)) {
        entry.put("geodatabase", geodatabaseOf.get(service));
        entry.put("layerId", Long.parseLong(url.replaceAll(".*/(\\d+)/?$", "$1")));
        entry.remove("url");
      }
    }
  }
}
