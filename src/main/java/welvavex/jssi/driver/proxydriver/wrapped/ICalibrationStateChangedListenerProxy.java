/*
 * Holds a native calibration state listener's address and whether this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStateChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only an owning wrapper calls the native delete. Every wrapper ends with pointer 0, which turns
   * later calls into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
