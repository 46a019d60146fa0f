// Stand-in for the mapping SDK class com.esri.arcgisruntime.concurrent.Job: long work that runs on a background thread
// once started, reporting status, progress and messages to listeners on the main thread.
package com.esri.arcgisruntime.concurrent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Handler;
import android.os.Looper;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public abstract class Job {
  public enum Status {
    NOT_STARTED, STARTED, PAUSED, SUCCEEDED, FAILED, CANCELING
  }

  /** The stand-in's work of a job; it reports through the job. */
  public interface Work {
    Object run(Job job) throws Exception;
  }

  private final Work work;
  private volatile Status status = Status.NOT_STARTED;
  private volatile int progress;
  private volatile Object result;
  private volatile ArcGISRuntimeException error;
  private volatile boolean canceled;
  private final List<JobMessage> messages = new CopyOnWriteArrayList<>();
  private final List<Runnable> doneListeners = new CopyOnWriteArrayList<>();
  private final List<Runnable> changedListeners = new CopyOnWriteArrayList<>();
  private final List<Runnable> progressListeners = new CopyOnWriteArrayList<>();
  private Thread thread;

  protected Job(Work work) {
    this.work = work;
  }

  /** Starts the work on a background thread; returns false when the job was started before. */
  public synchronized boolean start() {
    if (status != Status.NOT_STARTED) {
      return false;
    }
    setStatus(Status.STARTED);
    message("Job started", JobMessage.Severity.INFO);
    thread = new Thread(this::run, getClass().getSimpleName());
    thread.setDaemon(true);
    thread.start();
    return true;
  }

  private void run() {
    try {
      Object value = work.run(this);
      checkCanceled();
      result = value;
      setProgress(100);
      message("Job succeeded", JobMessage.Severity.INFO);
      setStatus(Status.SUCCEEDED);
    } catch (Throwable t) {
      Throwable cause = t instanceof java.util.concurrent.ExecutionException && t.getCause() != null ? t.getCause() : t;
      error = canceled ? new ArcGISRuntimeException(-1, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Job canceled", "", cause)
          : ArcGISRuntimeException.of(cause);
      message("Job failed: " + error.getMessage(), JobMessage.Severity.ERROR);
      setStatus(Status.FAILED);
    }
    for (Runnable r : doneListeners) {
      onMain(r);
    }
  }

  /** Stops the work at its next step; the job then fails with a cancel error. */
  public boolean cancel() {
    if (status == Status.SUCCEEDED || status == Status.FAILED) {
      return false;
    }
    canceled = true;
    if (status == Status.NOT_STARTED) {
      error = new ArcGISRuntimeException(-1, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Job canceled", "", null);
      setStatus(Status.FAILED);
      for (Runnable r : doneListeners) {
        onMain(r);
      }
    } else {
      setStatus(Status.CANCELING);
    }
    return true;
  }

  public ListenableFuture<Boolean> cancelAsync() {
    return com.esri.arcgisruntime.internal.concurrent.SimpleFuture.of(cancel());
  }

  /** For the work: throws once the job was canceled. */
  protected void checkCanceled() {
    if (canceled) {
      throw new java.util.concurrent.CancellationException("Job canceled");
    }
  }

  /** For the work: the share done, 0 to 100. */
  protected void setProgress(int value) {
    checkCanceled();
    int p = Math.max(0, Math.min(100, value));
    if (p != progress) {
      progress = p;
      for (Runnable r : progressListeners) {
        onMain(r);
      }
      changed();
    }
  }

  /** For the work: a message to the job's log. */
  protected void message(String text, JobMessage.Severity severity) {
    messages.add(new JobMessage(text, severity));
    changed();
  }

  private void setStatus(Status newStatus) {
    status = newStatus;
    changed();
  }

  private void changed() {
    for (Runnable r : changedListeners) {
      onMain(r);
    }
  }

  private static void onMain(Runnable r) {
    Looper main = Looper.getMainLooper();
    if (main == null || Looper.myLooper() == main) {
      r.run();
    } else {
      new Handler(main).post(r);
    }
  }

  public Status getStatus() {
    return status;
  }

  public int getProgress() {
    return progress;
  }

  public List<JobMessage> getMessages() {
    return Collections.unmodifiableList(new ArrayList<>(messages));
  }

  public ArcGISRuntimeException getError() {
    return error;
  }

  /** The work's result once the job succeeded, else null; subclasses give it its type. */
  protected Object result() {
    return result;
  }

  /** Runs the listener when the job succeeded or failed (at once if it already has). */
  public void addJobDoneListener(Runnable listener) {
    doneListeners.add(listener);
    if (status == Status.SUCCEEDED || status == Status.FAILED) {
      onMain(listener);
    }
  }

  public boolean removeJobDoneListener(Runnable listener) {
    return doneListeners.remove(listener);
  }

  public void addJobChangedListener(Runnable listener) {
    changedListeners.add(listener);
  }

  public boolean removeJobChangedListener(Runnable listener) {
    return changedListeners.remove(listener);
  }

  public void addProgressChangedListener(Runnable listener) {
    progressListeners.add(listener);
  }

  public boolean removeProgressChangedListener(Runnable listener) {
    return progressListeners.remove(listener);
  }
}
