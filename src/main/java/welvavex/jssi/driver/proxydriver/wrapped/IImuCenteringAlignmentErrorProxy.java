/*
 * Reads yaw, pitch and roll as doubles from a native alignment error object. The two static
 * getImuCenteringAlignmentError overloads obtain such an object from an instrument error or from a
 * calibration result. Both wrap the result without ownership, so calling delete on the returned
 * proxy never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IImuCenteringAlignmentErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IImuCenteringAlignmentErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImuCenteringAlignmentErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IImuCenteringAlignmentErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A zero handle from the native lookup becomes null, so callers must check the result before
   * reading yaw, pitch or roll.
   */
  public static IImuCenteringAlignmentErrorProxy getImuCenteringAlignmentError(IInstrumentErrorProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError(IInstrumentErrorProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IImuCenteringAlignmentErrorProxy(cPtr, false);
  }

  public double getYaw() {
    return WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getYaw(swigCPtr, this);
  }

  public double getPitch() {
    return WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getPitch(swigCPtr, this);
  }

  public double getRoll() {
    return WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getRoll(swigCPtr, this);
  }

  /**
   * Works like the overload above, but takes a calibration result and calls the native function
   * with the __SWIG_1 suffix.
   */
  public static IImuCenteringAlignmentErrorProxy getImuCenteringAlignmentError(ICalibrationResultProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError__SWIG_1(ICalibrationResultProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IImuCenteringAlignmentErrorProxy(cPtr, false);
  }
}
