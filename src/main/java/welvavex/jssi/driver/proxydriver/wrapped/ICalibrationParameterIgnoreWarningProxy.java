/*
 * Holds a native calibration parameter by address and offers only ownership handling: getCPtr for
 * passing it on and delete() for releasing it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterIgnoreWarningProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationParameterIgnoreWarningProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationParameterIgnoreWarningProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this wrapper owns it. Repeated calls find a 0 pointer and
   * return at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterIgnoreWarningProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
