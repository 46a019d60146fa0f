/*
 * Obtains a tilt offset from an IInstrumentErrorProxy through the static getTiltOffset, and reads
 * its trunnion and sighting values from native code using the stored address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class ITiltOffsetProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITiltOffsetProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltOffsetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltOffsetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null when the native lookup yields 0; otherwise the proxy is created without
   * ownership, so calling delete on it never frees the native offset.
   */
  public static ITiltOffsetProxy getTiltOffset(IInstrumentErrorProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getTiltOffset(IInstrumentErrorProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITiltOffsetProxy(cPtr, false);
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getSighting(swigCPtr, this);
  }
}
