// Stand-in for the mapping SDK's internal loadable base: loads in the calling thread.
package com.esri.arcgisruntime.internal.loadable;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

public abstract class LoadableBase implements Loadable {
  private volatile LoadStatus loadStatus = LoadStatus.NOT_LOADED;
  private volatile ArcGISRuntimeException loadError;
  private final List<Runnable> doneListeners = new ArrayList<>();
  private final List<LoadStatusChangedListener> statusListeners = new ArrayList<>();

  /** Reads what the object needs; a thrown exception makes the load fail with it. */
  protected abstract void onLoad() throws Exception;

  @Override
  public LoadStatus getLoadStatus() {
    return loadStatus;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return loadError;
  }

  @Override
  public void loadAsync() {
    if (loadStatus == LoadStatus.NOT_LOADED) {
      runLoad();
    }
  }

  @Override
  public void retryLoadAsync() {
    if (loadStatus == LoadStatus.NOT_LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) {
      runLoad();
    }
  }

  @Override
  public void cancelLoad() {
  }

  private void runLoad() {
    setStatus(LoadStatus.LOADING);
    try {
      onLoad();
      loadError = null;
      setStatus(LoadStatus.LOADED);
    } catch (Throwable t) {
      loadError = ArcGISRuntimeException.of(t);
      setStatus(LoadStatus.FAILED_TO_LOAD);
    }
    List<Runnable> toRun;
    synchronized (doneListeners) {
      toRun = new ArrayList<>(doneListeners);
      doneListeners.clear();
    }
    for (Runnable r : toRun) {
      r.run();
    }
  }

  /** Loads now if not loaded yet and throws the load error, for the stand-in's own callers. */
  public void loadOrThrow() {
    loadAsync();
    if (loadStatus == LoadStatus.FAILED_TO_LOAD) {
      throw loadError;
    }
  }

  private void setStatus(LoadStatus status) {
    loadStatus = status;
    List<LoadStatusChangedListener> toRun;
    synchronized (statusListeners) {
      toRun = new ArrayList<>(statusListeners);
    }
    for (LoadStatusChangedListener l : toRun) {
      l.loadStatusChanged(new LoadStatusChangedEvent(this, status));
    }
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    // The status is read under the lock the end of a load drains the listeners with, so a load
    // ending on another thread meanwhile either sees this listener or this call sees it done.
    synchronized (doneListeners) {
      LoadStatus status = loadStatus;
      if (status != LoadStatus.LOADED && status != LoadStatus.FAILED_TO_LOAD) {
        doneListeners.add(listener);
        return;
      }
    }
    listener.run();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    synchronized (doneListeners) {
      return doneListeners.remove(listener);
    }
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    synchronized (statusListeners) {
      statusListeners.add(listener);
    }
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    synchronized (statusListeners) {
      return statusListeners.remove(listener);
    }
  }
}
