package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicCameraRelativeToTelescopeImagePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExtrinsicCameraRelativeToTelescopeImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
