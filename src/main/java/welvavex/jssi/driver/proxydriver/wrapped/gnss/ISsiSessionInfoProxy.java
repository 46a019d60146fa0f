/*
 * Wraps a handle for a session-info interface that adds no calls of its own. It keeps the raw
 * handle next to the upcast one held by ISsiInterfaceProxy, releases it in delete only when owned,
 * and then always calls the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSessionInfoProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiSessionInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSessionInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiSessionInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
