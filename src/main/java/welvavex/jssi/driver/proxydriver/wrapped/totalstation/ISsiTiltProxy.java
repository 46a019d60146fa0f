/*
 * Reads tilt values and tilt-state support from a native object, and starts or stops streaming
 * tilt values. getTilt and listSupportedTiltStates wrap their results without ownership. The
 * streaming calls are plain native calls, with no state held in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTiltProxy extends ISsiInterfaceProxy {
  /**
   * Derived native address used by every call below.
   */
  private transient long swigCPtr;

  public ISsiTiltProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTiltProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only if owned, zeroes the address, then defers to super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public LevelTiltProxy getTilt() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltProxy_getTilt(swigCPtr, this);
    // Native result 0 becomes null; otherwise a LevelTiltProxy that does not own its native
    // object.
    return (cPtr == 0) ? null : new LevelTiltProxy(cPtr, false);
  }

  public boolean isTiltStateSupported(TiltStateProxy arg0) {
    // A null state throws NullPointerException at swigValue before native code is called.
    return WelvavexSsiTotalStationJNI.ISsiTiltProxy_isTiltStateSupported(swigCPtr, this, arg0.swigValue());
  }

  public TiltStateVector listSupportedTiltStates() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltProxy_listSupportedTiltStates(swigCPtr, this);
    // Wrapped without ownership, so deleting the vector does not free the native list.
    return (cPtr == 0) ? null : new TiltStateVector(cPtr, false);
  }

  public void startStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_startStreamingTiltValues(swigCPtr, this);
  }

  public void stopStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_stopStreamingTiltValues(swigCPtr, this);
  }
}
