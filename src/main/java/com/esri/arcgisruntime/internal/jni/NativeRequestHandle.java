package com.esri.arcgisruntime.internal.jni;

public class NativeRequestHandle extends CoreRequest {
  private NativeRequestHandle() {
  }

  /**
   * Return a NativeRequestHandle object from a given handle.
   *
   * @param nativeHandle Handle pointing to a native Request object.
   * @return NativeRequestHandle object, if the nativeHandle was nonzero, otherwise
   * null.
   */
  public static NativeRequestHandle fromHandle(long nativeHandle) {
    // Stays null for a zero handle, so callers must check the result.
    NativeRequestHandle requestHandle = null;
    if (nativeHandle != 0) {
      requestHandle = new NativeRequestHandle();
      // Releases any handle the new object already holds before overwriting it with the given one.
      if (requestHandle.mHandle != 0) {
        nativeDestroy(requestHandle.mHandle);
      }
      requestHandle.mHandle = nativeHandle;
    }

    return requestHandle;
  }
}
