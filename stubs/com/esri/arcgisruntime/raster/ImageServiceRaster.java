// Stand-in for the mapping SDK class com.esri.arcgisruntime.raster.ImageServiceRaster: a raster served from a URL.
package com.esri.arcgisruntime.raster;

public class ImageServiceRaster extends Raster {
  private final String uri;

  public ImageServiceRaster(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }
}
