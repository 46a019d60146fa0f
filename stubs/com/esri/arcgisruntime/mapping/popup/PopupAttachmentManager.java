// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager: the attachments of
// a popup's feature; adds and deletes stay pending until the popup manager finishes editing.
package com.esri.arcgisruntime.mapping.popup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public final class PopupAttachmentManager {
  private final ArcGISFeature feature;
  private final File folder;
  private final List<PopupAttachment> attachments = new ArrayList<>();
  private final List<PopupAttachment> added = new ArrayList<>();
  private final List<PopupAttachment> deleted = new ArrayList<>();

  PopupAttachmentManager(ArcGISFeature feature, File folder) {
    this.feature = feature;
    this.folder = folder;
  }

  public List<PopupAttachment> getAttachments() {
    return attachments;
  }

  /** The feature's saved attachments with those added since, less those deleted. */
  public ListenableFuture<List<PopupAttachment>> fetchAttachmentsAsync() {
    return SimpleFuture.run(() -> {
      List<PopupAttachment> list = new ArrayList<>();
      for (Attachment a : feature.fetchAttachmentsAsync().get()) {
        boolean gone = false;
        for (PopupAttachment d : deleted) {
          gone |= d.getAttachment() == a;
        }
        if (!gone) {
          list.add(existing(a));
        }
      }
      list.addAll(added);
      attachments.clear();
      attachments.addAll(list);
      return new ArrayList<>(list);
    });
  }

  private PopupAttachment existing(Attachment a) {
    for (PopupAttachment p : attachments) {
      if (p.getAttachment() == a) {
        return p;
      }
    }
    return new PopupAttachment(a, folder);
  }

  /** Adds an attachment with the stream's data (kept in a file until saved). */
  public PopupAttachment addAttachment(String name, String contentType, InputStream data) throws java.io.IOException {
    folder.mkdirs();
    File file = File.createTempFile("attachment", "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"), folder);
    try (OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = data.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    PopupAttachment attachment = new PopupAttachment(name, contentType, file);
    added.add(attachment);
    attachments.add(attachment);
    return attachment;
  }

  public void deleteAttachment(PopupAttachment attachment) {
    if (!added.remove(attachment)) {
      deleted.add(attachment);
    }
    attachments.remove(attachment);
  }

  /** Puts the pending adds and deletes on the feature. */
  void apply() throws Exception {
    for (PopupAttachment a : added) {
      feature.addAttachmentAsync(Files.readAllBytes(new File(a.getFilePath()).toPath()), a.getContentType(), a.getName()).get();
    }
    for (PopupAttachment d : deleted) {
      feature.deleteAttachmentAsync(d.getAttachment()).get();
    }
    added.clear();
    deleted.clear();
  }

  void discard() {
    attachments.removeAll(added);
    added.clear();
    deleted.clear();
  }
}
