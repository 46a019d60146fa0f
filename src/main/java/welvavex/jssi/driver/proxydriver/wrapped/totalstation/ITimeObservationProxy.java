/*
 * Reads a tick count as a long and a UTC time as a double from a native time observation addressed
 * by swigCPtr, with delete releasing the native object when this proxy owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITimeObservationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITimeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITimeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing this alongside the address keeps the proxy reachable while the native call runs.
   */
  public long getTickCount() {
    return WelvavexSsiTotalStationJNI.ITimeObservationProxy_getTickCount(swigCPtr, this);
  }

  public double getTimeUtc() {
    return WelvavexSsiTotalStationJNI.ITimeObservationProxy_getTimeUtc(swigCPtr, this);
  }
}
