// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISTiledLayer: a tiled map service or tile package
// (its tiles are never drawn; extent, tiling scheme and sublayers are read from the stand-in service data).
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileCache;

public final class ArcGISTiledLayer extends Layer {
  private final String uri;
  private final TileCache tileCache;
  private ArcGISMapServiceInfo mapServiceInfo;
  private final List<ArcGISSublayer> sublayers = new ArrayList<>();

  public ArcGISTiledLayer(String uri) {
    this.uri = uri;
    this.tileCache = null;
  }

  public ArcGISTiledLayer(TileCache tileCache) {
    this.uri = "";
    this.tileCache = tileCache;
  }

  @Override
  protected void onLoad() {
    JSONObject service = tileCache == null ? MapServiceLayers.service(uri) : null;
    fullExtent = MapServiceLayers.extent(service);
    if (tileCache == null) {
      mapServiceInfo = new ArcGISMapServiceInfo(service, TileInfo.webMercator());
      sublayers.clear();
      sublayers.addAll(MapServiceLayers.sublayers(uri, service));
    }
  }

  public String getUri() {
    return uri;
  }

  public TileCache getTileCache() {
    return tileCache;
  }

  /**
   * This stub always gives a web Mercator tiling scheme, whatever the service or tile cache holds;
   * the SDK reads the layer's own tiling scheme.
   */
  public TileInfo getTileInfo() {
    return TileInfo.webMercator();
  }

  public ArcGISMapServiceInfo getMapServiceInfo() {
    return mapServiceInfo;
  }

  public List<ArcGISSublayer> getSublayers() {
    return Collections.unmodifiableList(sublayers);
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.unmodifiableList(new ArrayList<LayerContent>(sublayers));
  }
}
