/*
 * Wraps a native calibration progress listener by address. The only operations are reading the
 * pointer and deleting the listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationProgressListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears ownership before the native delete, so a repeat call cannot free the listener twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
