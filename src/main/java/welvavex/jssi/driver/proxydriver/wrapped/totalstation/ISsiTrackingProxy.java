/*
 * Starts and stops target tracking on a native object. Callers can check target and mode support
 * and read the tracking state. startTracking and isTargetSupported each have two overloads, and
 * each overload reaches a different native entry point: the suffixed __SWIG_0 and __SWIG_1 names,
 * or the unsuffixed name for the one-argument isTargetSupported.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTrackingProxy extends ISsiInterfaceProxy {
  /**
   * Derived native address used by every tracking call.
   */
  private transient long swigCPtr;

  public ISsiTrackingProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTrackingProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Derived free first, guarded by ownership, then super.delete() with the flag already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTrackingProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isTargetSupported(ITargetProxy arg0) {
    // The one-argument form sends only the target address, with null mapped to 0 through getCPtr.
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported(swigCPtr, this, ITargetProxy.getCPtr(arg0), arg0);
  }

  public TrackingModeVector listSupportedTrackingModes() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackingProxy_listSupportedTrackingModes(swigCPtr, this);
    return (cPtr == 0) ? null : new TrackingModeVector(cPtr, false);
  }

  public void startTracking() {
    // No mode is passed here; the native __SWIG_0 entry point is called with just the object.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_0(swigCPtr, this);
  }

  public void startTracking(TrackingModeProxy arg0) {
    // The mode is sent as an int through the __SWIG_1 entry point; a null mode throws
    // NullPointerException.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_1(swigCPtr, this, arg0.swigValue());
  }

  public void stopTracking() {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_stopTracking(swigCPtr, this);
  }

  public boolean isTrackingModeSupported(TrackingModeProxy mode) {
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTrackingModeSupported(swigCPtr, this, mode.swigValue());
  }

  public TrackingStateProxy getTrackingState() {
    // Read fresh from native code on every call and mapped with swigToEnum.
    return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getTrackingState(swigCPtr, this));
  }

  public boolean isTargetSupported(ITargetProxy arg0, TrackingModeProxy arg1) {
    // Checks the target against one mode. For example, a null target with a non-null mode sends
    // address 0 plus the mode's int.
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_1(swigCPtr, this, ITargetProxy.getCPtr(arg0), arg0, arg1.swigValue());
  }
}
