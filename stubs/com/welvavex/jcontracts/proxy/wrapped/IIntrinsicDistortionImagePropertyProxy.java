package com.welvavex.jcontracts.proxy.wrapped;

public class IIntrinsicDistortionImagePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IIntrinsicDistortionImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IIntrinsicDistortionImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IIntrinsicDistortionImagePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
