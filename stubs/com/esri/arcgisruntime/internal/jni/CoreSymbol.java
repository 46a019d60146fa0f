// Stand-in for the mapping SDK's internal native wrapper CoreSymbol: the stand-in has no native objects, so the handle is only a number.
package com.esri.arcgisruntime.internal.jni;

public class CoreSymbol {
  protected long nativeHandle;

  protected CoreSymbol() {
  }

  public long getHandle() {
    return nativeHandle;
  }

  /** Frees a native object; the stand-in owns none. */
  protected static void nativeDestroy(long handle) {
  }
}
