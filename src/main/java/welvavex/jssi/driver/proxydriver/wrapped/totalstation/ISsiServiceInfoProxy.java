/*
 * Fetches one service-info record of a chosen type from a native object. The record is wrapped as
 * an IServiceInfoProxy without ownership, and its static accessors then read the more specific
 * details.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServiceInfoProxy extends ISsiInterfaceProxy {
  /**
   * Derived native address, separate from the superclass's upcast address.
   */
  private transient long swigCPtr;

  public ISsiServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiServiceInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Derived free first, guarded by ownership, then super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public IServiceInfoProxy getInfo(ServiceInfoTypeProxy arg0) {
    // The type is sent as an int through swigValue, so a null type throws NullPointerException.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getInfo(swigCPtr, this, arg0.swigValue());
    // Native result 0 becomes null; any other address is wrapped without ownership.
    return (cPtr == 0) ? null : new IServiceInfoProxy(cPtr, false);
  }
}
