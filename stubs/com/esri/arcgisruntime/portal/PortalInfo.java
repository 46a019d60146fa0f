// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalInfo.
package com.esri.arcgisruntime.portal;

import org.json.JSONObject;

public final class PortalInfo {
  private final JSONObject json;
  private final PortalUser user;

  PortalInfo(JSONObject json, PortalUser user) {
    this.json = json;
    this.user = user;
  }

  public String getCurrentVersion() {
    return json.optString("currentVersion");
  }

  public String getPortalName() {
    return json.optString("portalName");
  }

  public String getOrganizationId() {
    return json.optString("id");
  }

  public String getOrganizationName() {
    return json.optString("name");
  }

  public boolean isPortal() {
    return json.optBoolean("isPortal");
  }

  public boolean isUseVectorBasemaps() {
    return json.optBoolean("useVectorBasemaps");
  }

  public String getBasemapGalleryGroupQuery() {
    return json.optString("basemapGalleryGroupQuery", "title:\"Basemaps\"");
  }

  public String getVectorBasemapGalleryGroupQuery() {
    return json.optString("vectorBasemapGalleryGroupQuery", "title:\"Vector Basemaps\"");
  }

  public PortalItem getDefaultVectorBasemap() {
    return null;
  }

  public PortalUser getUser() {
    return user;
  }

  public String getUnknownJson() {
    return json.toString();
  }
}
