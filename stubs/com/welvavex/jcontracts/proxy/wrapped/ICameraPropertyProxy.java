package com.welvavex.jcontracts.proxy.wrapped;

public class ICameraPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICameraPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
