// Stand-in for the mapping SDK's web map reading: operational layers, tables, basemap, initial view, bookmarks and
// floor information of a web map JSON (the ArcGIS web map format), online or in an offline package.
package com.esri.arcgisruntime.mapping;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.util.Json;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.symbology.Renderer;

final class WebMapReader {
  private static final String[] READ = {"operationalLayers", "tables", "baseMap", "initialState", "bookmarks", "spatialReference", "version", "mapFloorInfo", "geotriggersInfo", "utilityNetworks"};

  private WebMapReader() {
  }

  static void read(JSONObject webMap, ArcGISMap map, File packageFolder) throws Exception {
    Map<String, Geodatabase> geodatabases = new HashMap<>();
    JSONObject sr = webMap.optJSONObject("spatialReference");
    if (sr != null) {
      map.spatialReference = SpatialReference.fromJson(sr.toString());
    }
    map.setVersion(webMap.optString("version"));
    JSONArray layers = webMap.optJSONArray("operationalLayers");
    for (int i = 0; layers != null && i < layers.length(); i++) {
      map.operationalLayers.add(layer(layers.optJSONObject(i), packageFolder, geodatabases));
    }
    JSONArray tables = webMap.optJSONArray("tables");
    for (int i = 0; tables != null && i < tables.length(); i++) {
      FeatureTable table = table(tables.optJSONObject(i), packageFolder, geodatabases);
      if (table != null) {
        // a map table is shown under its title, with its popup
        if (tables.optJSONObject(i).has("title")) {
          table.setDisplayName(tables.optJSONObject(i).optString("title"));
        }
        if (tables.optJSONObject(i).optJSONObject("popupInfo") != null) {
          table.setPopupDefinition(PopupDefinition.fromJson(tables.optJSONObject(i).optJSONObject("popupInfo")));
        }
        map.getTables().add(table);
      }
    }
    map.basemap = webMap.optJSONObject("baseMap") == null ? new Basemap() : new Basemap(webMap.optJSONObject("baseMap"), packageFolder);
    JSONObject viewpoint = webMap.optJSONObject("initialState") == null ? null : webMap.optJSONObject("initialState").optJSONObject("viewpoint");
    if (viewpoint != null) {
      map.initialViewpoint = viewpoint(viewpoint);
    }
    JSONArray bookmarks = webMap.optJSONArray("bookmarks");
    for (int i = 0; bookmarks != null && i < bookmarks.length(); i++) {
      JSONObject b = bookmarks.optJSONObject(i);
      Viewpoint v = b.optJSONObject("viewpoint") != null ? viewpoint(b.optJSONObject("viewpoint"))
          : b.optJSONObject("extent") != null ? new Viewpoint(Geometry.fromJson(b.optJSONObject("extent").toString())) : null;
      map.bookmarks.add(new Bookmark(b.optString("name"), v));
    }
    JSONArray networks = webMap.optJSONArray("utilityNetworks");
    for (int i = 0; networks != null && i < networks.length(); i++) {
      map.getUtilityNetworks().add(new com.esri.arcgisruntime.utilitynetworks.UtilityNetwork(networks.getJSONObject(i).optString("url"), map));
    }
    JSONArray triggers = webMap.optJSONObject("geotriggersInfo") == null ? null : webMap.optJSONObject("geotriggersInfo").optJSONArray("geotriggers");
    for (int i = 0; triggers != null && i < triggers.length(); i++) {
      com.esri.arcgisruntime.geotriggers.Geotrigger trigger = geotrigger(triggers.getJSONObject(i), map, i);
      if (trigger != null) {
        map.geotriggersInfo.getGeotriggers().add(trigger);
      }
    }
    if (webMap.optJSONObject("mapFloorInfo") != null) {
      map.floorDefinition = new GeoModelFloorDefinition(webMap.optJSONObject("mapFloorInfo"));
    }
    for (Iterator<String> it = webMap.keys(); it.hasNext(); ) {
      String key = it.next();
      if (!java.util.Arrays.asList(READ).contains(key)) {
        map.getUnknownJson().put(key, Json.toMap(new JSONObject().put("v", webMap.opt(key))).get("v"));
      }
    }
  }

  /** A fenceGeotrigger entry: its fences are the features of the map layer its fenceSource names, with the device's location as feed. */
  private static com.esri.arcgisruntime.geotriggers.Geotrigger geotrigger(JSONObject o, ArcGISMap map, int index) {
    if (!"fenceGeotrigger".equals(o.optString("type"))) {
      return null;
    }
    JSONObject parameters = o.optJSONObject("fenceParameters");
    JSONObject source = parameters == null ? null : parameters.optJSONObject("fenceSource");
    String layerId = source == null ? "" : source.optString("layerId");
    FeatureTable table = null;
    for (Layer layer : map.operationalLayers) {
      if (layer instanceof FeatureLayer && layer.getId().equals(layerId)) {
        table = ((FeatureLayer) layer).getFeatureTable();
      }
    }
    if (table == null) {
      return null;
    }
    String rule = o.optString("ruleType");
    JSONObject notification = o.optJSONObject("notificationOptions");
    JSONObject expression = notification == null ? null : notification.optJSONObject("expressionInfo");
    JSONObject filter = parameters.optJSONObject("filter");
    return new com.esri.arcgisruntime.geotriggers.FenceGeotrigger(o.optString("id", "geotrigger" + index), o.optString("name"),
        new com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed(null), table, filter == null ? "" : filter.optString("where"),
        parameters.optDouble("bufferDistance", 0),
        "enter".equals(rule) ? com.esri.arcgisruntime.geotriggers.FenceRuleType.ENTER : "exit".equals(rule) ? com.esri.arcgisruntime.geotriggers.FenceRuleType.EXIT
            : com.esri.arcgisruntime.geotriggers.FenceRuleType.ENTER_OR_EXIT,
        expression == null ? "" : expression.optString("expression"));
  }

  static void readBasemap(JSONObject baseMap, Basemap basemap, File packageFolder) {
    basemap.setName(baseMap.optString("title"));
    JSONArray layers = baseMap.optJSONArray("baseMapLayers");
    Map<String, Geodatabase> geodatabases = new HashMap<>();
    for (int i = 0; layers != null && i < layers.length(); i++) {
      JSONObject l = layers.optJSONObject(i);
      Layer layer = layer(l, packageFolder, geodatabases);
      (l.optBoolean("isReference") ? basemap.getReferenceLayers() : basemap.getBaseLayers()).add(layer);
    }
  }

  private static Viewpoint viewpoint(JSONObject v) {
    Geometry target = v.optJSONObject("targetGeometry") == null ? null : Geometry.fromJson(v.optJSONObject("targetGeometry").toString());
    double rotation = v.optDouble("rotation", 0);
    if (target instanceof Point && v.has("scale")) {
      return new Viewpoint((Point) target, v.optDouble("scale"), rotation);
    }
    return new Viewpoint(target, rotation);
  }

  private static Layer layer(JSONObject l, File packageFolder, Map<String, Geodatabase> geodatabases) {
    String type = l.optString("layerType");
    String url = l.optString("url");
    Layer layer;
    switch (type) {
      case "ArcGISFeatureLayer": {
        FeatureTable table = table(l, packageFolder, geodatabases);
        FeatureLayer featureLayer = table == null ? null : new FeatureLayer(table);
        if (featureLayer != null) {
          featureLayer.setDefinitionExpression(l.optJSONObject("layerDefinition") == null ? "" : l.optJSONObject("layerDefinition").optString("definitionExpression"));
          if (l.optJSONObject("popupInfo") != null) {
            featureLayer.setPopupDefinition(PopupDefinition.fromJson(l.optJSONObject("popupInfo")));
          }
          JSONObject drawingInfo = l.optJSONObject("layerDefinition") == null ? null : l.optJSONObject("layerDefinition").optJSONObject("drawingInfo");
          try {
            Renderer renderer = drawingInfo == null ? null : Renderer.fromJson(drawingInfo.optJSONObject("renderer"));
            if (renderer != null) {
              featureLayer.setRenderer(renderer);
            }
          } catch (Exception e) {
            // a renderer the stand-in cannot read leaves the default one
          }
          if (l.optJSONObject("formInfo") != null) {
            featureLayer.getUnsupportedJson().put("formInfo", Json.toMap(l.optJSONObject("formInfo")));
          }
          JSONObject floorInfo = l.optJSONObject("layerDefinition") == null ? null : l.optJSONObject("layerDefinition").optJSONObject("floorInfo");
          if (floorInfo != null) {
            featureLayer.setFloorDefinition(new com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition(floorInfo.optString("floorField")));
          }
        }
        layer = featureLayer != null ? featureLayer : new UnsupportedLayer(l.optString("title"));
        break;
      }
      case "ArcGISTiledMapServiceLayer":
        layer = l.has("tileCache") ? new ArcGISTiledLayer(new com.esri.arcgisruntime.data.TileCache(file(packageFolder, l.optString("tileCache")).getPath()))
            : new ArcGISTiledLayer(url);
        break;
      case "VectorTileLayer":
        layer = l.has("tileCache") ? new ArcGISVectorTiledLayer(new com.esri.arcgisruntime.data.VectorTileCache(file(packageFolder, l.optString("tileCache")).getPath()))
            : new ArcGISVectorTiledLayer(l.optString("styleUrl", url));
        break;
      case "ArcGISMapServiceLayer":
        layer = new ArcGISMapImageLayer(url);
        break;
      case "ArcGISImageServiceLayer":
        layer = new RasterLayer(new ImageServiceRaster(url));
        break;
      case "WMS":
        layer = new WmsLayer(url);
        break;
      // This stub reads a WebTiledLayer entry as a WmtsLayer, unlike the SDK, which has its own
      // WebTiledLayer class for these entries.
      case "WebTiledLayer":
      case "WMTS":
        layer = new WmtsLayer(url);
        break;
      case "GroupLayer": {
        GroupLayer group = new GroupLayer();
        JSONArray children = l.optJSONArray("layers");
        for (int i = 0; children != null && i < children.length(); i++) {
          group.getLayers().add(layer(children.optJSONObject(i), packageFolder, geodatabases));
        }
        layer = group;
        break;
      }
      // Any layer type not listed above becomes an UnsupportedLayer in this stub, including KML
      // entries, which the SDK reads as KML layers.
      default:
        layer = new UnsupportedLayer(l.optString("title"));
    }
    if (l.has("id")) {
      layer.setId(l.optString("id"));
    }
    if (l.has("title")) {
      layer.setName(l.optString("title"));
    }
    layer.setVisible(l.optBoolean("visibility", true));
    layer.setOpacity((float) l.optDouble("opacity", 1));
    layer.setMinScale(l.optDouble("minScale", 0));
    layer.setMaxScale(l.optDouble("maxScale", 0));
    return layer;
  }

  /** A file an offline package names: relative to the package folder unless absolute. */
  private static File file(File packageFolder, String name) {
    File f = new File(name);
    return f.isAbsolute() || packageFolder == null ? f : new File(packageFolder, name);
  }

  /** A service table from the URL, or in an offline package the table of the package geodatabase the entry names. */
  private static FeatureTable table(JSONObject l, File packageFolder, Map<String, Geodatabase> geodatabases) {
    if (l.has("geodatabase")) {
      String path = file(packageFolder, l.optString("geodatabase")).getPath();
      Geodatabase geodatabase = geodatabases.get(path);
      if (geodatabase == null) {
        geodatabase = new Geodatabase(path);
        geodatabases.put(path, geodatabase);
        geodatabase.loadAsync();
      }
      for (com.esri.arcgisruntime.data.GeodatabaseFeatureTable t : geodatabase.getGeodatabaseFeatureTables()) {
        if (String.valueOf(t.getServiceLayerId()).equals(l.optString("layerId"))) {
          return t;
        }
      }
      return null;
    }
    String url = l.optString("url");
    return url.isEmpty() ? null : new ServiceFeatureTable(url);
  }
}
