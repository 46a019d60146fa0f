/*
 * Wraps a nonzero native request handle in a NativeRequestOwner; a zero handle yields null.
 */
package com.esri.arcgisruntime.internal.jni;

public class NativeRequestOwner extends CoreRequest {
  private NativeRequestOwner() {
  }

  public static NativeRequestOwner fromHandle(long nativeHandle) {
    NativeRequestOwner requestOwner = null;
    if (nativeHandle != 0) {
      requestOwner = new NativeRequestOwner();
      // Any handle the new object already holds after construction goes to nativeDestroy before
      // being replaced by nativeHandle.
      if (requestOwner.mHandle != 0) {
        nativeDestroy(requestOwner.mHandle);
      }
      requestOwner.mHandle = nativeHandle;
    }

    return requestOwner;
  }
}
