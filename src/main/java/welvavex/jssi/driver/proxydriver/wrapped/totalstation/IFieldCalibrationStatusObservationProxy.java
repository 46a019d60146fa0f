/*
 * Wraps a native field-calibration status observation and turns its status, which comes over JNI
 * as an integer, into a FieldCalibrationStatusProxy value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IFieldCalibrationStatusObservationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFieldCalibrationStatusObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFieldCalibrationStatusObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IFieldCalibrationStatusObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * FieldCalibrationStatusProxy.swigToEnum maps the native integer, so what happens with an
   * unknown integer depends on that method.
   */
  public FieldCalibrationStatusProxy getFieldCalibrationStatus() {
    return FieldCalibrationStatusProxy.swigToEnum(WelvavexSsiTotalStationJNI.IFieldCalibrationStatusObservationProxy_getFieldCalibrationStatus(swigCPtr, this));
  }
}
