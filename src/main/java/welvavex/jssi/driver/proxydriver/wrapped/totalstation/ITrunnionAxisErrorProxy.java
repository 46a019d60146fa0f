/*
 * Fetches a trunnion axis error from an IInstrumentErrorProxy through getTrunnionAxisError, and
 * reads its angle from native code using the stored address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class ITrunnionAxisErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITrunnionAxisErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrunnionAxisErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Yields null if the native side returns 0; otherwise the proxy does not own the object, so its
   * delete never calls delete_ITrunnionAxisErrorProxy.
   */
  public static ITrunnionAxisErrorProxy getTrunnionAxisError(IInstrumentErrorProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_getTrunnionAxisError(IInstrumentErrorProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITrunnionAxisErrorProxy(cPtr, false);
  }

  /**
   * Reads the value straight from the native object on each call; nothing is cached on the Java
   * side.
   */
  public double getAngle() {
    return WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_getAngle(swigCPtr, this);
  }
}
