// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.ArcGISMap: a 2D map built in code, or read from a
// portal item's web map (stand-in portal data) or from an offline map package's web map.
package com.esri.arcgisruntime.mapping;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.internal.util.ListenableArrayList;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

public final class ArcGISMap extends GeoModel {
  private final ListenableArrayList<FeatureTable> tables = new ListenableArrayList<>();
  private final ListenableArrayList<UtilityNetwork> utilityNetworks = new ListenableArrayList<>();
  private final Map<String, Object> unknownJson = new HashMap<>();
  final com.esri.arcgisruntime.geotriggers.GeotriggersInfo geotriggersInfo = new com.esri.arcgisruntime.geotriggers.GeotriggersInfo();
  private JSONObject webMap;
  private File packageFolder;
  private double minScale;
  private double maxScale;
  private String version = "";

  public ArcGISMap() {
    basemap = new Basemap();
  }

  public ArcGISMap(SpatialReference spatialReference) {
    this();
    this.spatialReference = spatialReference;
  }

  public ArcGISMap(Basemap basemap) {
    this.basemap = basemap;
  }

  /** The map of a web map portal item; the web map is read when the map loads. */
  public ArcGISMap(PortalItem item) {
    this.item = item;
  }

  /** A map of an offline package: its web map JSON, with its data files under the package folder. */
  ArcGISMap(JSONObject webMap, File packageFolder, Item item) {
    this.webMap = webMap;
    this.packageFolder = packageFolder;
    this.item = item;
  }

  @Override
  protected void onLoad() throws Exception {
    if (webMap == null && item instanceof PortalItem) {
      ((PortalItem) item).loadOrThrow();
      webMap = PortalData.webMap(item.getItemId());
      if (webMap == null) {
        throw new IllegalStateException("The item is not a web map: " + item.getItemId());
      }
    }
    if (webMap != null && basemap == null) {
      WebMapReader.read(webMap, this, packageFolder);
    }
    if (basemap == null) {
      basemap = new Basemap();
    }
    basemap.loadAsync();
    if (spatialReference == null) {
      spatialReference = basemap.spatialReference;
    }
    for (Layer layer : operationalLayers) {
      if (layer instanceof com.esri.arcgisruntime.layers.FeatureLayer) {
        ((com.esri.arcgisruntime.layers.FeatureLayer) layer).getFeatureTable().setMap(this);
      }
      layer.loadAsync();
    }
    for (FeatureTable table : tables) {
      table.setMap(this);
      table.loadAsync();
    }
    if (spatialReference == null) {
      throw new IllegalStateException("The map has no spatial reference.");
    }
  }

  void setVersion(String version) {
    this.version = version;
  }

  public String getVersion() {
    return version;
  }

  public ListenableList<FeatureTable> getTables() {
    return tables;
  }

  public ListenableList<UtilityNetwork> getUtilityNetworks() {
    return utilityNetworks;
  }

  public double getMinScale() {
    return minScale;
  }

  public void setMinScale(double minScale) {
    this.minScale = minScale;
  }

  public double getMaxScale() {
    return maxScale;
  }

  public void setMaxScale(double maxScale) {
    this.maxScale = maxScale;
  }

  /** The named trace configurations of one of the map's utility networks. */
  public com.esri.arcgisruntime.concurrent.ListenableFuture<java.util.List<com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration>>
      getNamedTraceConfigurationsFromSoldaNiaAsync(UtilityNetwork network) {
    return network.queryNamedTraceConfigurationsAsync();
  }

  /** The web map's geotriggers (read with the map). */
  public com.esri.arcgisruntime.geotriggers.GeotriggersInfo getGeotriggersInfo() {
    return geotriggersInfo;
  }

  /** The web map's properties the stand-in does not read, as they are. */
  public Map<String, Object> getUnknownJson() {
    return unknownJson;
  }
}
