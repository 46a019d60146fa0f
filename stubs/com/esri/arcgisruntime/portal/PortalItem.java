// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalItem.
package com.esri.arcgisruntime.portal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.mapping.Item;

public final class PortalItem extends Item {
  public enum Type {
    WEBMAP("Web Map"), FEATURE_SERVICE("Feature Service"), MAP_SERVICE("Map Service"), MOBILE_MAP_PACKAGE("Mobile Map Package"),
    TILE_PACKAGE("Tile Package"), VECTOR_TILE_PACKAGE("Vector Tile Package"), VECTOR_TILE_SERVICE("Vector Tile Service"),
    IMAGE("Image"), CSV("CSV"), GEOJSON("GeoJson"),
    FEATURE_COLLECTION("Feature Collection"),
    UNKNOWN("");

    final String text;

    Type(String text) {
      this.text = text;
    }

    static Type of(String text) {
      for (Type t : values()) {
        if (t.text.equalsIgnoreCase(text)) {
          return t;
        }
      }
      return UNKNOWN;
    }
  }

  private final Portal portal;
  private JSONObject json;

  public PortalItem(Portal portal, String itemId) {
    this.portal = portal;
    this.itemId = itemId;
  }

  PortalItem(Portal portal, JSONObject json) {
    this(portal, json.optString("id"));
    read(json);
    loadAsync();
  }

  @Override
  protected void onLoad() {
    if (json == null) {
      JSONObject o = PortalData.item(itemId);
      if (o == null) {
        throw new IllegalArgumentException("Item does not exist or is inaccessible: " + itemId);
      }
      read(o);
    }
  }

  private void read(JSONObject o) {
    json = o;
    title = o.optString("title");
    name = o.optString("name", title);
    snippet = o.optString("snippet");
    description = o.optString("description");
    tags.clear();
    tags.addAll(PortalData.strings(o.optJSONArray("tags")));
    typeKeywords.clear();
    typeKeywords.addAll(PortalData.strings(o.optJSONArray("typeKeywords")));
    created = calendar(o.optLong("created"));
    modified = calendar(o.optLong("modified"));
  }

  private JSONObject json() {
    loadOrThrow();
    return json;
  }

  public Portal getPortal() {
    return portal;
  }

  public Type getType() {
    return Type.of(json().optString("type"));
  }

  public String getTypeName() {
    return json().optString("type");
  }

  public String getOwner() {
    return json().optString("owner");
  }

  public long getSize() {
    return json().optLong("size");
  }

  public String getAccess() {
    return json().optString("access");
  }

  public String getUrl() {
    return json().optString("url");
  }

  /** The item's JSON as plain maps and lists. */
  public java.util.Map<String, Object> getUnknownJson() {
    return com.esri.arcgisruntime.internal.util.Json.toMap(json());
  }

  public List<String> getGroupIds() {
    return PortalData.strings(json().optJSONArray("groups"));
  }

  /** The item's data: a web map's JSON from webmaps/ITEMID.json, else nothing. */
  public ListenableFuture<InputStream> fetchDataAsync() {
    // Only web maps give data in this stub, read from the local portal data, and any other item
    // gives an empty stream, whereas the SDK fetches the stored data of any item from the portal.
    return SimpleFuture.run(() -> {
      JSONObject data = PortalData.webMap(itemId);
      return new ByteArrayInputStream((data == null ? "" : data.toString()).getBytes(StandardCharsets.UTF_8));
    });
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PortalItem && ((PortalItem) o).itemId.equals(itemId);
  }

  @Override
  public int hashCode() {
    return itemId.hashCode();
  }

  /** Shares the item with everyone (public), the organization (org) or nobody (private). */
  public ListenableFuture<Void> shareWithAsync(boolean everyone, boolean organization) {
    return SimpleFuture.run(() -> {
      // Changes only the access value in the item's JSON held in memory, whereas the SDK sends the
      // sharing request to the portal.
      json().put("access", everyone ? "public" : organization ? "org" : "private");
      return null;
    });
  }

  /** Shares the item with the groups; the result lists the groups it could not be shared with. */
  public ListenableFuture<List<PortalGroup>> shareWithGroupsAsync(List<PortalGroup> groups) {
    return SimpleFuture.run(() -> {
      org.json.JSONArray ids = json().optJSONArray("groups");
      if (ids == null) {
        ids = new org.json.JSONArray();
        json().put("groups", ids);
      }
      for (PortalGroup group : groups) {
        if (!getGroupIds().contains(group.getGroupId())) {
          ids.put(group.getGroupId());
        }
      }
      // Always reports that no group failed in this stub, and only the in-memory group list
      // changes, whereas the SDK shares through the portal and lists the groups it could not share
      // with.
      return new java.util.ArrayList<PortalGroup>();
    });
  }

  /** A new item, not yet added to the portal: its type, title, description, snippet and tags. */
  public PortalItem(Portal portal, Type type, String title, String description, String snippet, List<String> tags) {
    this(portal, "");
    this.title = title == null ? "" : title;
    this.name = this.title;
    this.description = description == null ? "" : description;
    this.snippet = snippet == null ? "" : snippet;
    if (tags != null) {
      this.tags.addAll(tags);
    }
    JSONObject o = new JSONObject();
    try {
      o.put("type", type.text);
      o.put("title", this.title);
    } catch (org.json.JSONException e) {
      throw new IllegalStateException(e);
    }
    this.json = o;
  }

  /** Ties a new item to its stored copy once added, so sharing it changes what the portal holds. */
  void added(String id, JSONObject stored) {
    this.itemId = id;
    this.json = stored;
  }
}
