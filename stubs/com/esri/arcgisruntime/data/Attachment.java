// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Attachment.
package com.esri.arcgisruntime.data;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public final class Attachment {
  private final long id;
  private final String name;
  private final String contentType;
  private final byte[] data;

  Attachment(long id, String name, String contentType, byte[] data) {
    this.id = id;
    this.name = name;
    this.contentType = contentType;
    this.data = data == null ? new byte[0] : data;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getContentType() {
    return contentType;
  }

  public long getSize() {
    return data.length;
  }

  /**
   * Always true in this stub; in the SDK it stays false until the attachment's data has been
   * fetched.
   */
  public boolean hasFetchedData() {
    return true;
  }

  public ListenableFuture<InputStream> fetchDataAsync() {
    return SimpleFuture.of(new ByteArrayInputStream(data));
  }
}
