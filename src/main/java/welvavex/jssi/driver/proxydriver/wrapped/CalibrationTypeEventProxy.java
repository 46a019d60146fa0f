/*
 * Wraps a native calibration-type event by pointer. The constructor passes the
 * CalibrationTypeProxy integer to the native factory and owns the result, and getCalibrationType
 * maps the stored integer back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationTypeEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CalibrationTypeEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationTypeEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the native event at most once: the ownership flag is cleared before the call and the
   * pointer is zeroed afterwards, so later calls and finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationTypeEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationTypeEventProxy(CalibrationTypeProxy calibrationType) {
    this(WelvavexSsiCommonJNI.new_CalibrationTypeEventProxy(calibrationType.swigValue()), true);
  }

  public CalibrationTypeProxy getCalibrationType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationTypeEventProxy_getCalibrationType(swigCPtr, this));
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CalibrationTypeEventProxy)
      equal = (((CalibrationTypeEventProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

}
