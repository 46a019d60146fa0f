/*
 * Wraps a native manual calibration step and reports the manual action it asks for.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepManualProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationStepManualProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepManualProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepManualProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Queries the native step on every call and maps the integer through
   * ManualActionProxy.swigToEnum. No value is cached here.
   */
  public ManualActionProxy getManualAction() {
    return ManualActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_getManualAction(swigCPtr, this));
  }
}
