// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.WmtsLayer.
package com.esri.arcgisruntime.layers;

public final class WmtsLayer extends Layer {
  private final String uri;

  public WmtsLayer(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }
}
