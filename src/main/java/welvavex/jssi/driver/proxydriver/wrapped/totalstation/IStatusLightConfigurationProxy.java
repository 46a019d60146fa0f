/*
 * Wraps one native status-light configuration: its light type, state, brightness and supported
 * states. Instances come from ISsiStatusLightProxy.createStatusLightConfiguration without
 * ownership, or from a caller that passes its own ownership flag. Setters write straight through
 * to native code, so a later getter reads back whatever native code then holds.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IStatusLightConfigurationProxy {
  /**
   * Native address; 0 once delete has run.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native object; cleared by delete.
   */
  protected transient boolean swigCMemOwn;

  public IStatusLightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStatusLightConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees at most once: the flag is cleared before the native free and the address is zeroed after
   * it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IStatusLightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StatusLightStateVector listSupportedStatusLightStates() {
    long cPtr = WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_listSupportedStatusLightStates(swigCPtr, this);
    // Native result 0 becomes null; otherwise the vector is wrapped without ownership.
    return (cPtr == 0) ? null : new StatusLightStateVector(cPtr, false);
  }

  public int getBrightness() {
    return WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getBrightness(swigCPtr, this);
  }

  public StatusLightTypeProxy getLightType() {
    // The native int is mapped to a StatusLightTypeProxy constant through swigToEnum.
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightType(swigCPtr, this));
  }

  public StatusLightStateProxy getLightState() {
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightState(swigCPtr, this));
  }

  public void setLightState(StatusLightStateProxy arg0) {
    // A null state throws NullPointerException at swigValue before native code is reached.
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setLightState(swigCPtr, this, arg0.swigValue());
  }

  public void setBrightness(int brightness) {
    // Any int is forwarded unchanged; no range is checked in Java.
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setBrightness(swigCPtr, this, brightness);
  }
}
