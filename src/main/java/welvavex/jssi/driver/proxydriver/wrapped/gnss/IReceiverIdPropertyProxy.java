/*
 * Exposes an int sensor property. The static lookup resolves this view from a generic
 * sensor-property wrapper through native code, and getValue reads it via the stored pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IReceiverIdPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IReceiverIdPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IReceiverIdPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IReceiverIdPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static IReceiverIdPropertyProxy getReceiverIdProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getReceiverIdProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    // A zero result becomes null. Otherwise the wrapper is non-owning, and a null argument was
    // sent as pointer 0.
    return (cPtr == 0) ? null : new IReceiverIdPropertyProxy(cPtr, false);
  }

  /**
   * Reads through swigCPtr, which delete() sets to 0.
   */
  public int getValue() {
    return WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getValue(swigCPtr, this);
  }
}
