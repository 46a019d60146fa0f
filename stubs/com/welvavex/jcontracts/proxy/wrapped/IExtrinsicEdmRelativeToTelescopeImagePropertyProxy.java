package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicEdmRelativeToTelescopeImagePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExtrinsicEdmRelativeToTelescopeImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
