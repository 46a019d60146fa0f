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

  /** The levels of detail the vector tiles are drawn at; the stand-in's source offers none. */
  public java.util.List<LevelOfDetail> getLevelsOfDetail() {
    return java.util.Collections.emptyList();
  }
}
