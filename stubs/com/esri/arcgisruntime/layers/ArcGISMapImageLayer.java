// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISMapImageLayer: a dynamic map service (never drawn).
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;

public final class ArcGISMapImageLayer extends Layer {
  private final String uri;
  private ArcGISMapServiceInfo mapServiceInfo;
  private final List<ArcGISSublayer> sublayers = new ArrayList<>();

  public ArcGISMapImageLayer(String uri) {
    this.uri = uri;
  }

  @Override
  protected void onLoad() {
    JSONObject service = MapServiceLayers.service(uri);
    fullExtent = MapServiceLayers.extent(service);
    mapServiceInfo = new ArcGISMapServiceInfo(service, null);
    sublayers.clear();
    sublayers.addAll(MapServiceLayers.sublayers(uri, service));
  }

  public String getUri() {
    return uri;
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
