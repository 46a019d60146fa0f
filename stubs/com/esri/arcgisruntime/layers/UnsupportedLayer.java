// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.UnsupportedLayer: a web map layer of a kind the stand-in does not read.
package com.esri.arcgisruntime.layers;

public final class UnsupportedLayer extends Layer {
  public UnsupportedLayer(String name) {
    setName(name);
  }
}
