// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupAttachment: an attachment of a popup's
// feature, saved or added during editing; loading it writes its data to a file.
package com.esri.arcgisruntime.mapping.popup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;

public final class PopupAttachment extends LoadableBase {
  public enum Type {
    IMAGE, VIDEO, DOCUMENT, OTHER
  }

  private final Attachment attachment;
  private final String name;
  private final String contentType;
  private final long size;
  private final boolean local;
  private final File folder;
  private String filePath;

  PopupAttachment(Attachment attachment, File folder) {
    this.attachment = attachment;
    this.name = attachment.getName();
    this.contentType = attachment.getContentType();
    this.size = attachment.getSize();
    this.local = false;
    this.folder = folder;
  }

  /** An attachment added while editing, its data already in a file. */
  PopupAttachment(String name, String contentType, File file) {
    this.attachment = null;
    this.name = name;
    this.contentType = contentType;
    this.size = file.length();
    this.local = true;
    this.folder = file.getParentFile();
    this.filePath = file.getPath();
  }

  /** Writes a saved attachment's data to a file in the cache folder. */
  @Override
  protected void onLoad() throws Exception {
    if (filePath != null) {
      return;
    }
    File file = new File(folder, attachment.getId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
    folder.mkdirs();
    try (InputStream in = attachment.fetchDataAsync().get(); OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    filePath = file.getPath();
  }

  public Attachment getAttachment() {
    return attachment;
  }

  public String getName() {
    return name;
  }

  public String getContentType() {
    return contentType;
  }

  public long getSize() {
    return size;
  }

  /** True for an attachment added during editing, not yet saved to the feature. */
  public boolean isLocal() {
    return local;
  }

  public String getFilePath() {
    return filePath;
  }

  public Type getType() {
    String type = contentType == null ? "" : contentType.toLowerCase(java.util.Locale.ROOT);
    if (type.startsWith("image/")) {
      return Type.IMAGE;
    }
    if (type.startsWith("video/")) {
      return Type.VIDEO;
    }
    if (type.startsWith("application/") || type.startsWith("text/")) {
      return Type.DOCUMENT;
    }
    return Type.OTHER;
  }

  /** A thumbnail of an image attachment, scaled to fit the given size. */
  public ListenableFuture<Bitmap> createThumbnailAsync(int width, int height) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      Bitmap bitmap = BitmapFactory.decodeFile(filePath);
      if (bitmap == null) {
        throw new IllegalStateException("No image in " + name);
      }
      return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    });
  }
}
