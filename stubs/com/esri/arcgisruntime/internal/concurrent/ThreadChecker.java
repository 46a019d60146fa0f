// Stand-in for the mapping SDK's internal thread check.
package com.esri.arcgisruntime.internal.concurrent;

import android.os.Looper;

public final class ThreadChecker {
  private ThreadChecker() {
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}
