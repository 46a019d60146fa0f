/*
 * Wraps a raw native layer pointer in a CoreLayer subclass; instances come only from fromPointer,
 * since the constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class LayerHandle extends CoreLayer {

  /**
   * Constructor
   */
  private LayerHandle() {
    super();
  }

  /*
  * @return An object given the given native pointer
  */
  public static LayerHandle fromPointer(long pointer) {
    LayerHandle layerHandle = null;
    // A zero pointer yields null.
    if (pointer != 0) {
      layerHandle = new LayerHandle();
      if (layerHandle.mHandle != 0) {
        nativeDestroy(layerHandle.mHandle);
      }
      layerHandle.mHandle = pointer;
    }
    return layerHandle;
  }

}
