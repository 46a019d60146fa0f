/*
 * Reads and switches the tilt compensator's enabled flag on a native object. Both calls go
 * straight to native code, and the flag is not cached in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTiltCompensatorProxy extends ISsiInterfaceProxy {
  /**
   * Derived address, kept apart from the upcast address held by the superclass.
   */
  private transient long swigCPtr;

  public ISsiTiltCompensatorProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the natively upcast address, while this class keeps cPtr for its own
    // calls.
    super(WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTiltCompensatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Derived free at most once, then super.delete() with ownership already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTiltCompensatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean getEnabled() {
    return WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getEnabled(swigCPtr, this);
  }

  public void setEnabled(boolean arg0) {
    // Forwards the flag unchanged; reading it back with getEnabled queries native code again.
    WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_setEnabled(swigCPtr, this, arg0);
  }
}
