/*
 * Wraps one native calibration result and reports its kind.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationResultProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Converts the native integer through CalibrationResultTypeProxy.swigToEnum: 0 gives
   * CRT_CollimationError, 1 gives CRT_ImuCenteringAlignmentError, and any other value throws
   * IllegalArgumentException.
   */
  public CalibrationResultTypeProxy getCalibrationResultType() {
    return CalibrationResultTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationResultProxy_getCalibrationResultType(swigCPtr, this));
  }
}
