/*
 * Reads idle spherical angles and starts or stops streaming them on a native object. getIdleAngles
 * wraps its result without ownership. The start and stop calls are plain native calls, and no
 * streaming state is tracked in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiIdleAnglesProxy extends ISsiInterfaceProxy {
  /**
   * Derived address; the upcast address lives in the superclass.
   */
  private transient long swigCPtr;

  public ISsiIdleAnglesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiIdleAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The derived free runs first, then super.delete() with the ownership flag already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiIdleAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SphericalAnglesProxy getIdleAngles() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getIdleAngles(swigCPtr, this);
    // A zero address means no angles were returned and gives null. Any other address is wrapped
    // without ownership, so deleting the result never frees native memory.
    return (cPtr == 0) ? null : new SphericalAnglesProxy(cPtr, false);
  }

  public void startStreamingIdleAngles() {
    // Nothing here prevents repeated starts; that is left to the native side.
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_startStreamingIdleAngles(swigCPtr, this);
  }

  public void stopStreamingIdleAngles() {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_stopStreamingIdleAngles(swigCPtr, this);
  }
}
