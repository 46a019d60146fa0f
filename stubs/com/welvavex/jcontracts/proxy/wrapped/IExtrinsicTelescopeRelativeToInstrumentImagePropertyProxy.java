package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
