/*
 * Wraps a native automatic calibration step and reports which automatic action it performs.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepAutomaticProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationStepAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call asks the native step again and maps the result through
   * AutomaticActionProxy.swigToEnum. Nothing is cached in this wrapper.
   */
  public AutomaticActionProxy getAutomaticAction() {
    return AutomaticActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_getAutomaticAction(swigCPtr, this));
  }
}
