/*
 * Gives a typed view of a sensor property. The static lookup asks native code to resolve this view
 * from a generic sensor-property wrapper, and getValue reads the value through the stored pointer.
 * delete() frees only owned instances.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IIsCatalystReceiverPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IIsCatalystReceiverPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IIsCatalystReceiverPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IIsCatalystReceiverPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null argument is sent as pointer 0 by getCPtr.
   */
  public static IIsCatalystReceiverPropertyProxy getIsCatalystReceiverProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.IIsCatalystReceiverPropertyProxy_getIsCatalystReceiverProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    // Zero becomes null. A found property comes back non-owning.
    return (cPtr == 0) ? null : new IIsCatalystReceiverPropertyProxy(cPtr, false);
  }

  /**
   * Reads through swigCPtr, which is 0 once delete() has run.
   */
  public Boolean getValue() {
    return WelvavexSsiGnssJNI.IIsCatalystReceiverPropertyProxy_getValue(swigCPtr, this);
  }
}
