/*
 * Wraps a native calibration-step-changed event held by pointer, freeing it in delete only when
 * swigCMemOwn is set. The step constructor hands both the step's native pointer and the step
 * object to the native factory and owns the event it gets back.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStepChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CalibrationStepChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationStepChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationStepChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationStepChangedEventProxy(ICalibrationStepProxy step) {
    this(WelvavexSsiCommonJNI.new_CalibrationStepChangedEventProxy(ICalibrationStepProxy.getCPtr(step), step), true);
  }

  public ICalibrationStepProxy getStep() {
    // Wraps the returned pointer with ownership false, unlike the constructors here, which pass
    // true.
    return new ICalibrationStepProxy(WelvavexSsiCommonJNI.CalibrationStepChangedEventProxy_getStep(swigCPtr, this), false);
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CalibrationStepChangedEventProxy)
      equal = (((CalibrationStepChangedEventProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * Truncates the 64-bit pointer to an int; equal pointers still give equal hashes, which keeps
   * this consistent with equals.
   */
  @Override public int hashCode() {
    return (int)swigCPtr;
  }

}
