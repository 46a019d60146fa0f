/*
 * Reads and sets the track-light state on a native object, and lists or checks which states are
 * supported. States cross the JNI boundary as ints through swigValue and swigToEnum. Construction
 * and deletion follow the derived-wrapper pattern.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTrackLightProxy extends ISsiInterfaceProxy {
  /**
   * Derived address; the upcast address lives in the superclass.
   */
  private transient long swigCPtr;

  public ISsiTrackLightProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTrackLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to call twice, because the zeroed address skips the native free on later calls.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTrackLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public TrackLightStateProxy getTrackLightState() {
    // The native int is mapped to a TrackLightStateProxy constant.
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getTrackLightState(swigCPtr, this));
  }

  public boolean isTrackLightStateSupported(TrackLightStateProxy arg0) {
    return WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_isTrackLightStateSupported(swigCPtr, this, arg0.swigValue());
  }

  public TrackLightStateVector listSupportedTrackLightStates() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_listSupportedTrackLightStates(swigCPtr, this);
    // Native result 0 becomes null; otherwise the vector is wrapped without ownership.
    return (cPtr == 0) ? null : new TrackLightStateVector(cPtr, false);
  }

  public void setTrackLightState(TrackLightStateProxy arg0) {
    // Nothing here checks the state against listSupportedTrackLightStates before sending it; a
    // null state throws NullPointerException.
    WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_setTrackLightState(swigCPtr, this, arg0.swigValue());
  }
}
