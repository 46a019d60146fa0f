/*
 * Wraps a native vector of calibration parameters by address, with an ownership flag that decides
 * whether delete() frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to pointer 0.
   */
  public static long getCPtr(ICalibrationParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
