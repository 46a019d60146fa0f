// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo.
package com.esri.arcgisruntime.arcgisservices;

public final class VectorTileSourceInfo {
  private final String uri;

  public VectorTileSourceInfo(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }
}
