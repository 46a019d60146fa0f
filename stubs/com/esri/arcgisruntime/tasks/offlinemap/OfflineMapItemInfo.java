// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo: what an offline map
// package says about itself.
package com.esri.arcgisruntime.tasks.offlinemap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineMapItemInfo {
  private String title = "";
  private String description = "";
  private String snippet = "";
  private byte[] thumbnailData;
  private final java.util.List<String> typeKeywords = new java.util.ArrayList<>();

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public byte[] getThumbnailData() {
    return thumbnailData;
  }

  public void setThumbnailData(byte[] thumbnailData) {
    this.thumbnailData = thumbnailData;
  }

  /** The package item's type keywords (e.g. whether its data can be edited); a live list. */
  public java.util.List<String> getTypeKeywords() {
    return typeKeywords;
  }

  JSONObject toJson(String id) throws JSONException {
    return new JSONObject().put("id", id).put("title", title).put("description", description).put("snippet", snippet)
        .put("typeKeywords", new org.json.JSONArray(typeKeywords))
        .put("modified", System.currentTimeMillis()).put("created", System.currentTimeMillis());
  }
}
