/*
 * Wraps a raw native pointer in a CoreRenderer subclass; the private constructor leaves
 * fromPointer as the only factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class RendererHandle extends CoreRenderer {

  /*
  * Constructor
  */
  private RendererHandle() {
    super();
  }

  /*
  * @return An object given the given native pointer
  */
  public static RendererHandle fromPointer(long pointer) {
    RendererHandle rendererHandle = null;
    // Zero gives null; otherwise the new object's handle becomes the given pointer.
    if(pointer != 0) {
      rendererHandle = new RendererHandle();
      if (rendererHandle.mHandle != 0) {
        nativeDestroy(rendererHandle.mHandle);
      }
      rendererHandle.mHandle = pointer;
    }
    return rendererHandle;
  }
}
