/*
 * Holds a native measurement-state-changed listener by its address with an ownership flag,
 * exposing only address lookup and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementStateChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMeasurementStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMeasurementStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, so the check and the reset cannot interleave between threads.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
