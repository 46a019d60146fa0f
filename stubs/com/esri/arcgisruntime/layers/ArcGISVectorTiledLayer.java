// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer: a vector tile service or
// package (never drawn).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.VectorTileCache;

public final class ArcGISVectorTiledLayer extends Layer {
  private final String uri;
  private final VectorTileCache vectorTileCache;

  public ArcGISVectorTiledLayer(String uri) {
    this.uri = uri;
    this.vectorTileCache = null;
  }

  public ArcGISVectorTiledLayer(VectorTileCache vectorTileCache) {
    this.uri = "";
    this.vectorTileCache = vectorTileCache;
  }

  @Override
  protected void onLoad() {
    fullExtent = MapServiceLayers.extent(vectorTileCache == null ? MapServiceLayers.service(uri) : null);
  }

  public String getUri() {
    return uri;
  }

  /** The vector tile service the layer reads, or null for a tile package. */
  public com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo getSourceInfo() {
    return vectorTileCache == null ? new com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo(uri) : null;
  }

  public VectorTileCache getVectorTileCache() {
    return vectorTileCache;
  }
}
