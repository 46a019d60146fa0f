/*
 * Gives indexed read access to a native vector of calibration results.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationResultVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The size comes back from the native call as a long, while get takes an int index.
   */
  public long size() {
    return WelvavexSsiCommonJNI.ICalibrationResultVector_size(swigCPtr, this);
  }

  public ICalibrationResultProxy get(int arg0) {
    // Each element is wrapped without ownership, so deleting the element wrapper leaves the native
    // result alone. A 0 pointer becomes null.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationResultVector_get(swigCPtr, this, arg0);
    return (cPtr == 0) ? null : new ICalibrationResultProxy(cPtr, false);
  }
}
