// Stand-in for the mapping SDK's internal native wrapper CoreRequest: the stand-in has no native objects, so the handle is only a number.
package com.esri.arcgisruntime.internal.jni;

public class CoreRequest {
  protected long mHandle;

  protected CoreRequest() {
  }

  public long getHandle() {
    return mHandle;
  }

  /** Frees a native object; the stand-in owns none. */
  protected static void nativeDestroy(long handle) {
  }
}
