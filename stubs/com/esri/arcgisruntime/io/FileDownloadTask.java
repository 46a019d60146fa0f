// Stand-in for the mapping SDK class com.esri.arcgisruntime.io.FileDownloadTask: copies a portal item's data file from
// the stand-in portal data (data/ITEMID) to a local file on a background thread, reporting progress.
package com.esri.arcgisruntime.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.portal.PortalItem;

public final class FileDownloadTask {
  /** How much of the file has been read. */
  public static final class Progress {
    private final long bytesRead;
    private final long downloadSize;

    Progress(long bytesRead, long downloadSize) {
      this.bytesRead = bytesRead;
      this.downloadSize = downloadSize;
    }

    public long getBytesRead() {
      return bytesRead;
    }

    public long getDownloadSize() {
      return downloadSize;
    }
  }

  public static final class ProgressChangedEvent extends EventObject {
    ProgressChangedEvent(FileDownloadTask source) {
      super(source);
    }
  }

  public interface ProgressChangedListener {
    void progressChanged(ProgressChangedEvent event);
  }

  private final PortalItem portalItem;
  private final String destination;
  private volatile Progress progress = new Progress(0, 1);
  private volatile ArcGISRuntimeException error;
  private volatile boolean canceled;
  private volatile boolean done;
  private final List<ProgressChangedListener> progressListeners = new CopyOnWriteArrayList<>();
  private final List<Runnable> doneListeners = new CopyOnWriteArrayList<>();

  public FileDownloadTask(PortalItem portalItem, String destination) {
    this.portalItem = portalItem;
    this.destination = destination;
  }

  public void start() {
    Thread thread = new Thread(this::run, "FileDownloadTask");
    thread.setDaemon(true);
    thread.start();
  }

  private void run() {
    File source = new File(PortalData.folder(), "data/" + portalItem.getItemId());
    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
      long size = Math.max(1, source.length());
      long read = 0;
      byte[] buffer = new byte[64 * 1024];
      for (int n; (n = in.read(buffer)) > 0; ) {
        if (canceled) {
          throw new java.util.concurrent.CancellationException("Download canceled");
        }
        out.write(buffer, 0, n);
        read += n;
        progress = new Progress(read, size);
        ProgressChangedEvent event = new ProgressChangedEvent(this);
        for (ProgressChangedListener l : progressListeners) {
          l.progressChanged(event);
        }
      }
    } catch (Exception e) {
      error = ArcGISRuntimeException.of(e);
    }
    done = true;
    for (Runnable r : doneListeners) {
      r.run();
    }
  }

  public void cancel() {
    canceled = true;
  }

  public Progress getProgress() {
    return progress;
  }

  public ArcGISRuntimeException getError() {
    return error;
  }

  public void addProgressChangedListener(ProgressChangedListener listener) {
    progressListeners.add(listener);
  }

  public boolean removeProgressChangedListener(ProgressChangedListener listener) {
    return progressListeners.remove(listener);
  }

  /** Runs the listener when the download finished or failed (at once if it already has). */
  public void addTaskDoneListener(Runnable listener) {
    doneListeners.add(listener);
    if (done) {
      listener.run();
    }
  }
}
