// Stand-in for the mapping SDK class com.esri.arcgisruntime.concurrent.ListenableFuture.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
  void addDoneListener(Runnable listener);

  boolean removeDoneListener(Runnable listener);
}
