// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalItemContentParameters.
package com.esri.arcgisruntime.portal;

public final class PortalItemContentParameters {
  private final String text;

  private PortalItemContentParameters(String text) {
    this.text = text;
  }

  public static PortalItemContentParameters createJsonContent(String json) {
    return new PortalItemContentParameters(json);
  }

  public String getText() {
    return text;
  }
}
