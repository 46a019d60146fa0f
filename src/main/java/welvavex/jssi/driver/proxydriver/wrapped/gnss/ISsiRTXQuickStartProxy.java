/*
 * Wraps a handle for an RTX quick-start interface. The constructor gives ISsiInterfaceProxy the
 * upcast form of the handle and keeps the raw one here. Each instance method passes that raw
 * handle and this object to a WelvavexSsiGnssJNI call. delete releases the handle at most once and
 * then runs the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTXQuickStartProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether delete releases the handle. cPtr itself is stored, not the upcast
   * value, because this class's own calls need it.
   */
  public ISsiRTXQuickStartProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRTXQuickStartProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTXQuickStartProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void completeInitialization() {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_completeInitialization(swigCPtr, this);
  }

  public void initRTXReferencePosition(CoordinatesProxy arg0) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_initRTXReferencePosition(swigCPtr, this, CoordinatesProxy.getCPtr(arg0), arg0);
  }

  public RTXInitializationStateProxy getCurrentState() {
    // The int from the call is mapped by RTXInitializationStateProxy.swigToEnum, which throws
    // IllegalArgumentException when no constant carries that value.
    return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getCurrentState(swigCPtr, this));
  }
}
