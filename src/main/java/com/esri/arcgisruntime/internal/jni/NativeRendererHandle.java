/*
 * Wraps a raw native pointer in a CoreRenderer subclass; fromPointer builds it and returns null
 * for a zero pointer.
 */
package com.esri.arcgisruntime.internal.jni;

public class NativeRendererHandle extends CoreRenderer {

  /*
  * Constructor
  */
  private NativeRendererHandle() {
    super();
  }

  /*
  * @return An object given the given native pointer
  */
  public static NativeRendererHandle fromPointer(long pointer) {
    NativeRendererHandle nativeRendererHandle = null;
    if(pointer != 0) {
      nativeRendererHandle = new NativeRendererHandle();
      // A handle left by the superclass constructor goes to nativeDestroy before replacement.
      if (nativeRendererHandle.mHandle != 0) {
        nativeDestroy(nativeRendererHandle.mHandle);
      }
      nativeRendererHandle.mHandle = pointer;
    }
    return nativeRendererHandle;
  }
}
