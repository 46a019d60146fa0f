/*
 * Adds tilt reading and streaming control to the base interface wrapper. Single readings come back
 * as non-owning wrappers, with zero mapped to null. Streaming is started, with or without a rate,
 * and stopped through native calls, and states come back as enums via swigToEnum. delete() frees
 * this level before the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiElectronicBubbleProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiElectronicBubbleProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer and cMemoryOwn. This class keeps the unconverted
    // pointer.
    super(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiElectronicBubbleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiElectronicBubbleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The flag cleared above stops the base delete from freeing the object again.
    super.delete();
  }

  public CalibrationAgeInformationProxy getCalibrationAgeInformation() {
    long cPtr = WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getCalibrationAgeInformation(swigCPtr, this);
    // A zero pointer becomes null. Otherwise the wrapper is non-owning.
    return (cPtr == 0) ? null : new CalibrationAgeInformationProxy(cPtr, false);
  }

  public TiltValuesProxy getTiltValues() {
    long cPtr = WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getTiltValues(swigCPtr, this);
    return (cPtr == 0) ? null : new TiltValuesProxy(cPtr, false);
  }

  /**
   * The int is forwarded unchanged.
   */
  public void setCalibrationAgeLimit(int arg0) {
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_setCalibrationAgeLimit(swigCPtr, this, arg0);
  }

  /**
   * This overload and the rate overload reach separate native entry points.
   */
  public void startStreamingTiltValues() {
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_0(swigCPtr, this);
  }

  /**
   * A null rate throws NullPointerException at swigValue() before the native call.
   */
  public void startStreamingTiltValues(PositionRateProxy arg0) {
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_1(swigCPtr, this, arg0.swigValue());
  }

  public void stopStreamingTiltValues() {
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_stopStreamingTiltValues(swigCPtr, this);
  }

  public MotionSensorStateProxy getElectronicBubbleState() {
    return MotionSensorStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getElectronicBubbleState(swigCPtr, this));
  }

  /**
   * The enum type comes from the shared wrapped package, not from the gnss package.
   */
  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getStreamingState(swigCPtr, this));
  }
}
