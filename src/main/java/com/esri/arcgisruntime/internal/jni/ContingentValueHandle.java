/*
 * Builds a contingent value object around an existing native handle, using a single factory
 * method.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A contingent value wrapping a native handle.
 */
public class ContingentValueHandle extends CoreContingentValue {

  private ContingentValueHandle() {
    super();
  }

  public static ContingentValueHandle fromNativePointer(long handle) {
    ContingentValueHandle o = null;
    if( handle != 0 )
    {
      o = new ContingentValueHandle();
      // Any handle the base constructor created is destroyed before it is replaced, so it is not
      // left behind.
      if(o.mHandle != 0) {
		  CoreContingentValue.nativeDestroy(o.mHandle);
	  }
	  o.mHandle = handle;
    }
    return o;
  }
}
