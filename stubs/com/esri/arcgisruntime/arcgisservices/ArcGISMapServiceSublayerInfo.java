// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo.
package com.esri.arcgisruntime.arcgisservices;

public final class ArcGISMapServiceSublayerInfo {
  private final String url;

  public ArcGISMapServiceSublayerInfo(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
