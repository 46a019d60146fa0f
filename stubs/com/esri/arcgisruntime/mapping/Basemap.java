// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Basemap: base and reference layers, from code or
// from a portal item's web map (nothing is drawn).
package com.esri.arcgisruntime.mapping;

import org.json.JSONObject;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.portal.PortalItem;

public final class Basemap extends LoadableBase {
  private final LayerList baseLayers = new LayerList();
  private final LayerList referenceLayers = new LayerList();
  private final PortalItem item;
  private String name = "";
  SpatialReference spatialReference;

  public Basemap() {
    this.item = null;
  }

  public Basemap(Layer baseLayer) {
    this.item = null;
    baseLayers.add(baseLayer);
  }

  public Basemap(Iterable<Layer> baseLayers, Iterable<Layer> referenceLayers) {
    this.item = null;
    for (Layer l : baseLayers) {
      this.baseLayers.add(l);
    }
    if (referenceLayers != null) {
      for (Layer l : referenceLayers) {
        this.referenceLayers.add(l);
      }
    }
  }

  /** The basemap of the web map a portal item holds. */
  public Basemap(PortalItem item) {
    this.item = item;
  }

  Basemap(JSONObject baseMap, java.io.File packageFolder) {
    this.item = null;
    WebMapReader.readBasemap(baseMap, this, packageFolder);
  }

  @Override
  protected void onLoad() throws Exception {
    if (item != null && baseLayers.isEmpty()) {
      item.loadOrThrow();
      JSONObject webMap = PortalData.webMap(item.getItemId());
      if (webMap == null || webMap.optJSONObject("baseMap") == null) {
        throw new IllegalStateException("The item holds no basemap: " + item.getItemId());
      }
      WebMapReader.readBasemap(webMap.optJSONObject("baseMap"), this, null);
      if (name.isEmpty()) {
        name = item.getTitle();
      }
      if (webMap.optJSONObject("spatialReference") != null) {
        spatialReference = SpatialReference.fromJson(webMap.optJSONObject("spatialReference").toString());
      }
    }
    for (Layer l : baseLayers) {
      l.loadAsync();
    }
    for (Layer l : referenceLayers) {
      l.loadAsync();
    }
    if (spatialReference == null && !baseLayers.isEmpty()) {
      spatialReference = baseLayers.get(0).getSpatialReference();
    }
  }

  public LayerList getBaseLayers() {
    return baseLayers;
  }

  public LayerList getReferenceLayers() {
    return referenceLayers;
  }

  public PortalItem getItem() {
    return item;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name == null ? "" : name;
  }

  /** A basemap from its web map JSON ("baseMap": baseMapLayers, title). */
  public static Basemap fromJson(String json) {
    try {
      return new Basemap(new JSONObject(json), null);
    } catch (org.json.JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
