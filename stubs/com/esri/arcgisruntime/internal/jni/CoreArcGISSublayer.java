// Stand-in for the mapping SDK's internal native wrapper CoreArcGISSublayer: the stand-in has no native objects, so the handle is only a number.
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISSublayer {
  protected long a_5;

  protected CoreArcGISSublayer() {
  }

  public long getHandle() {
    return a_5;
  }

  /** Frees a native object; the stand-in owns none. */
  protected static void nativeDestroy(long handle) {
  }
}
