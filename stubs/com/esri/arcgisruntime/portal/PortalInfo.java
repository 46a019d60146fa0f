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

  public boolean useVectorBasemaps() {
    return json.optBoolean("useVectorBasemaps");
  }

  public String getBasemapGalleryGroupQuery() {
    return json.optString("basemapGalleryGroupQuery", "title:\"Basemaps\"");
  }

  public String getVectorBasemapGalleryGroupQuery() {
    return json.optString("vectorBasemapGalleryGroupQuery", "title:\"Vector Basemaps\"");
  }

  public com.esri.arcgisruntime.mapping.Basemap getDefaultVectorBasemap() {
    return null;
  }

  public PortalUser getUser() {
    return user;
  }

  /** The portal's JSON as plain maps and lists. */
  public java.util.Map<String, Object> getUnknownJson() {
    return com.esri.arcgisruntime.internal.util.Json.toMap(json);
  }

  public HelperServices getHelperServices() {
    return new HelperServices(json.optJSONObject("helperServices"));
  }

  /** The portal's helper services (portal.json "helperServices"). */
  public static final class HelperServices {
    private final JSONObject json;

    HelperServices(JSONObject json) {
      this.json = json == null ? new JSONObject() : json;
    }

    /** The URL of the location tracking service, or null. */
    public String getLocationTrackingService() {
      JSONObject tracking = json.optJSONObject("locationTracking");
      return tracking == null || tracking.optString("url").isEmpty() ? null : tracking.optString("url");
    }

    /** The URLs of the portal's geocode services ("geocode" entries), in their order. */
    public java.util.List<String> getGeocodeServiceUrls() {
      java.util.List<String> urls = new java.util.ArrayList<>();
      org.json.JSONArray geocode = json.optJSONArray("geocode");
      for (int i = 0; geocode != null && i < geocode.length(); i++) {
        String url = geocode.optJSONObject(i) == null ? "" : geocode.optJSONObject(i).optString("url");
        if (!url.isEmpty()) urls.add(url);
      }
      return urls;
    }
  }

  /** The organization's default basemap ("defaultBasemap" of the portal's self JSON), or null. */
  public com.esri.arcgisruntime.mapping.Basemap getDefaultBasemap() {
    JSONObject basemap = json.optJSONObject("defaultBasemap");
    return basemap == null ? null : com.esri.arcgisruntime.mapping.Basemap.fromJson(basemap.toString());
  }
}
