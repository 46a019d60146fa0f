// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalUser.
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.portal.PortalData;

public final class PortalUser extends com.esri.arcgisruntime.internal.loadable.LoadableBase {
  private final Portal portal;
  private final String username;
  private JSONObject json;

  PortalUser(Portal portal, JSONObject json) {
    this.portal = portal;
    this.json = json;
    this.username = json.optString("username");
    loadAsync();
  }

  /** A user of the portal by name; loading reads the user from the stand-in portal data. */
  public PortalUser(Portal portal, String username) {
    this.portal = portal;
    this.username = username;
    this.json = new JSONObject();
  }

  @Override
  protected void onLoad() {
    if (json.length() == 0) {
      JSONObject u = PortalData.user(username);
      if (u == null) {
        throw new IllegalArgumentException("User does not exist: " + username);
      }
      json = u;
    }
  }

  public Portal getPortal() {
    return portal;
  }

  public String getUsername() {
    return username;
  }

  public String getFullName() {
    return json.optString("fullName");
  }

  public String getEmail() {
    return json.optString("email");
  }

  /** The user's unit system, or null when the user names none. */
  public com.esri.arcgisruntime.UnitSystem getUnits() {
    String units = json.optString("units");
    return units.equalsIgnoreCase("metric") ? com.esri.arcgisruntime.UnitSystem.METRIC
        : units.equalsIgnoreCase("english") || units.equalsIgnoreCase("imperial") ? com.esri.arcgisruntime.UnitSystem.IMPERIAL : null;
  }

  /** The id of the user's favorites group, or null. */
  public String getFavoritesGroupId() {
    String id = json.optString("favGroupId");
    return id.isEmpty() ? null : id;
  }

  public String getRole() {
    return json.optString("role");
  }

  public Calendar getCreated() {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(json.optLong("created"));
    return c;
  }

  List<String> groupIds() {
    return PortalData.strings(json.optJSONArray("groups"));
  }

  public List<PortalGroup> getGroups() {
    List<PortalGroup> groups = new ArrayList<>();
    for (String id : groupIds()) {
      JSONObject g = PortalData.group(id);
      if (g != null) {
        groups.add(new PortalGroup(portal, g));
      }
    }
    return groups;
  }

  public List<PortalPrivilege> getPrivileges() {
    List<PortalPrivilege> list = new ArrayList<>();
    for (String p : PortalData.strings(json.optJSONArray("privileges"))) {
      list.add(new PortalPrivilege(p));
    }
    return list;
  }

  /** The user's JSON less the password, as plain maps and lists. */
  public java.util.Map<String, Object> getUnknownJson() {
    java.util.Map<String, Object> map = com.esri.arcgisruntime.internal.util.Json.toMap(json);
    map.remove("password");
    return map;
  }

  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    // Always completes with null in this stub, whereas the SDK fetches the user's thumbnail image
    // from the portal.
    return SimpleFuture.of(null);
  }

  /** Adds the item with its content to the user's folder (root when null); gives the new item's id. */
  public ListenableFuture<String> addPortalItemAsync(PortalItem item, PortalItemContentParameters parameters, PortalFolder folder) {
    return SimpleFuture.run(() -> {
      // In this stub, the new item is kept in the local portal data under a random id with private
      // access instead of being uploaded to the portal.
      String id = java.util.UUID.randomUUID().toString().replace("-", "");
      JSONObject o = new JSONObject();
      o.put("id", id);
      o.put("title", item.getTitle());
      o.put("type", item.getTypeName());
      o.put("tags", new org.json.JSONArray(item.getTags()));
      o.put("typeKeywords", new org.json.JSONArray(item.getTypeKeywords()));
      o.put("owner", username);
      o.put("access", "private");
      if (folder != null) {
        o.put("ownerFolder", folder.getFolderId());
      }
      if (parameters != null) {
        o.put("text", parameters.getText());
      }
      com.esri.arcgisruntime.internal.portal.PortalData.addItem(o);
      item.added(id, o);
      return id;
    });
  }
}
