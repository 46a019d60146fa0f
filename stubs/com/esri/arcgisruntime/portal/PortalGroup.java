// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalGroup.
package com.esri.arcgisruntime.portal;

import java.util.Calendar;

import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public final class PortalGroup {
  private final Portal portal;
  private final JSONObject json;

  PortalGroup(Portal portal, JSONObject json) {
    this.portal = portal;
    this.json = json;
  }

  /** The group with the id in the stand-in portal data (an empty group when there is none). */
  public PortalGroup(Portal portal, String groupId) {
    this(portal, groupJson(groupId));
  }

  private static JSONObject groupJson(String groupId) {
    JSONObject g = com.esri.arcgisruntime.internal.portal.PortalData.group(groupId);
    if (g != null) {
      return g;
    }
    try {
      return new JSONObject().put("id", groupId);
    } catch (org.json.JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public Portal getPortal() {
    return portal;
  }

  public String getGroupId() {
    return json.optString("id");
  }

  public String getTitle() {
    return json.optString("title");
  }

  public String getOwner() {
    return json.optString("owner");
  }

  public String getSnippet() {
    return json.optString("snippet");
  }

  public String getGroupDescription() {
    return json.optString("description");
  }

  public Calendar getModified() {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(json.optLong("modified"));
    return c;
  }

  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    return SimpleFuture.of(null);
  }

  /** Members may only view the group's content, not share to it ("isViewOnly" in the group's JSON). */
  public boolean isViewOnly() {
    return json.optBoolean("isViewOnly");
  }
}
