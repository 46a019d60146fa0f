package com.esri.arcgisruntime.internal.jni;

public class ArcGISSublayerHandle extends CoreArcGISSublayer {

  private ArcGISSublayerHandle() {
    super();
  }

  /**
   * Returns null for a zero pointer without constructing anything.
   */
  public static ArcGISSublayerHandle fromNativePointer(long nativePointer) {
    ArcGISSublayerHandle sublayer;

    if (nativePointer != 0L) {
      sublayer = new ArcGISSublayerHandle();
      // Release the handle created by the base constructor before adopting the given one.
      long previousPointer = sublayer.a_5;
      // Only a nonzero previous value is passed to nativeDestroy.
      if (previousPointer != 0L) {
        CoreArcGISSublayer.nativeDestroy(previousPointer);
      }

      // From here the object holds the given pointer in place of its own.
      sublayer.a_5 = nativePointer;
    } else {
      sublayer = null;
    }

    return sublayer;
  }
}
