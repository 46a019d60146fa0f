/*
 * Adds inertial navigation control to the base interface wrapper. It checks and lists supported
 * modes, sets the mode and calibration age limit, and starts or stops IMU data streaming. It also
 * reads the IMU data, the IMU state and the streaming state. Objects are returned as non-owning
 * wrappers, with zero mapped to null, and enums cross as ints through swigValue() and swigToEnum.
 * delete() releases this level, then the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiInertialNavigationProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiInertialNavigationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast pointer and the ownership flag. This class stores the
    // original pointer for its own calls.
    super(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInertialNavigationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiInertialNavigationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The flag was cleared before the native delete, so the base sees ownership false.
    super.delete();
  }

  public CalibrationAgeInformationProxy getCalibrationAgeInformation() {
    long cPtr = WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getCalibrationAgeInformation(swigCPtr, this);
    // A zero pointer becomes null. Any other pointer is wrapped without ownership.
    return (cPtr == 0) ? null : new CalibrationAgeInformationProxy(cPtr, false);
  }

  /**
   * A null mode throws NullPointerException at swigValue().
   */
  public boolean isSupported(InertialNavigationModeProxy arg0) {
    return WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_isSupported(swigCPtr, this, arg0.swigValue());
  }

  public InertialNavigationModeVector listSupportedInertialNavigationModes() {
    long cPtr = WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_listSupportedInertialNavigationModes(swigCPtr, this);
    // The returned list wrapper is non-owning, or null when native returns 0.
    return (cPtr == 0) ? null : new InertialNavigationModeVector(cPtr, false);
  }

  public void setCalibrationAgeLimit(int arg0) {
    WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_setCalibrationAgeLimit(swigCPtr, this, arg0);
  }

  /**
   * The mode is sent as its int value, and null throws before reaching native code.
   */
  public void setInertialNavigationMode(InertialNavigationModeProxy arg0) {
    WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_setInertialNavigationMode(swigCPtr, this, arg0.swigValue());
  }

  public void startStreamingImuData() {
    WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_startStreamingImuData(swigCPtr, this);
  }

  public void stopStreamingImuData() {
    WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_stopStreamingImuData(swigCPtr, this);
  }

  public InertialNavigationImuDataProxy getImuData() {
    long cPtr = WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getImuData(swigCPtr, this);
    // A zero result gives null. The data wrapper never owns its native object.
    return (cPtr == 0) ? null : new InertialNavigationImuDataProxy(cPtr, false);
  }

  public MotionSensorStateProxy getImuState() {
    return MotionSensorStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getImuState(swigCPtr, this));
  }

  /**
   * swigToEnum maps the native int back to the mode enum.
   */
  public InertialNavigationModeProxy getInertialNavigationMode() {
    return InertialNavigationModeProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getInertialNavigationMode(swigCPtr, this));
  }

  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getStreamingState(swigCPtr, this));
  }
}
