// Stand-in for the mapping SDK's internal future: a future completed once, with done listeners.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;

/** The stand-in does its work in the calling thread, so most futures are done when returned. */
public class SimpleFuture<V> implements ListenableFuture<V> {
  private final CountDownLatch done = new CountDownLatch(1);
  private final List<Runnable> listeners = new ArrayList<>();
  private V value;
  private Throwable error;
  private boolean cancelled;

  public static <V> SimpleFuture<V> of(V value) {
    SimpleFuture<V> f = new SimpleFuture<>();
    f.set(value);
    return f;
  }

  public static <V> SimpleFuture<V> failed(Throwable error) {
    SimpleFuture<V> f = new SimpleFuture<>();
    f.setError(error);
    return f;
  }

  public static <V> SimpleFuture<V> run(Callable<V> work) {
    SimpleFuture<V> f = new SimpleFuture<>();
    try {
      f.set(work.call());
    } catch (Throwable t) {
      f.setError(ArcGISRuntimeException.of(t));
    }
    return f;
  }

  public void set(V value) {
    complete(value, null, false);
  }

  public void setError(Throwable error) {
    complete(null, error, false);
  }

  private void complete(V value, Throwable error, boolean cancelled) {
    List<Runnable> toRun;
    synchronized (this) {
      if (isDone()) {
        return;
      }
      this.value = value;
      this.error = error;
      this.cancelled = cancelled;
      done.countDown();
      toRun = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable r : toRun) {
      r.run();
    }
  }

  @Override
  public void addDoneListener(Runnable listener) {
    synchronized (this) {
      if (!isDone()) {
        listeners.add(listener);
        return;
      }
    }
    listener.run();
  }

  @Override
  public synchronized boolean removeDoneListener(Runnable listener) {
    return listeners.remove(listener);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (isDone()) {
      return false;
    }
    complete(null, null, true);
    return true;
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public boolean isDone() {
    return done.getCount() == 0;
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    done.await();
    return result();
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!done.await(timeout, unit)) {
      throw new TimeoutException();
    }
    return result();
  }

  private V result() throws ExecutionException {
    if (cancelled) {
      throw new CancellationException();
    }
    if (error != null) {
      throw new ExecutionException(error);
    }
    return value;
  }
}
