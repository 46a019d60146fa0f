/*
 * Exposes one sensor property as an int. The static lookup asks native code to resolve it from a
 * generic sensor-property wrapper, and getValue reads through the stored pointer. delete() frees
 * the native object only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class INumberOfChannelsPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public INumberOfChannelsPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(INumberOfChannelsPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INumberOfChannelsPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null wrapper is sent as pointer 0.
   */
  public static INumberOfChannelsPropertyProxy getNumberOfChannelsProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_getNumberOfChannelsProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    // Zero becomes null. A found property is non-owning, so delete() on it only clears the
    // pointer.
    return (cPtr == 0) ? null : new INumberOfChannelsPropertyProxy(cPtr, false);
  }

  /**
   * The int comes straight from native code. After delete() the pointer passed is 0.
   */
  public int getValue() {
    return WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_getValue(swigCPtr, this);
  }
}
