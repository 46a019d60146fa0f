// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.WmsLayer.
package com.esri.arcgisruntime.layers;

public final class WmsLayer extends Layer {
  private final String uri;

  public WmsLayer(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }
}
