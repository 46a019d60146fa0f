// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Item.
package com.esri.arcgisruntime.mapping;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;

public abstract class Item extends LoadableBase {
  protected String itemId = "";
  protected String title = "";
  protected String name = "";
  protected String snippet = "";
  protected String description = "";
  protected final List<String> tags = new ArrayList<>();
  protected final List<String> typeKeywords = new ArrayList<>();
  protected Calendar created;
  protected Calendar modified;
  protected Envelope extent;
  protected byte[] thumbnailData;

  public String getItemId() {
    return itemId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getName() {
    return name;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<String> getTypeKeywords() {
    return typeKeywords;
  }

  public Calendar getCreated() {
    return created;
  }

  public Calendar getModified() {
    return modified;
  }

  public Envelope getExtent() {
    return extent;
  }

  public void setExtent(Envelope extent) {
    this.extent = extent;
  }

  public byte[] getThumbnailData() {
    return thumbnailData;
  }

  public void setThumbnailData(byte[] data) {
    thumbnailData = data;
  }

  /** The stand-in portal keeps no images, so a thumbnail is what was set on the item, or none. */
  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    return SimpleFuture.of(thumbnailData);
  }

  protected static Calendar calendar(long millis) {
    if (millis <= 0) {
      return null;
    }
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(millis);
    return c;
  }
}
