// Stand-in for the mapping SDK's internal native wrapper CoreLayer: the stand-in has no native objects, so the handle is only a number.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayer {
  protected long mHandle;

  protected CoreLayer() {
  }

  public long getHandle() {
    return mHandle;
  }

  /** Frees a native object; the stand-in owns none. */
  protected static void nativeDestroy(long handle) {
  }
}
