/*
 * Looks up a tracker collimation error from an IInstrumentErrorProxy, and otherwise only holds and
 * releases a native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class ITrackerCollimationErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITrackerCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrackerCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackerCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The result is wrapped as an ICollimationErrorProxy, not as this class; a native 0 gives null,
   * and the wrapper is created with ownership false, so its delete does not free native memory.
   */
  public static ICollimationErrorProxy getTrackerCollimationError(IInstrumentErrorProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITrackerCollimationErrorProxy_getTrackerCollimationError(IInstrumentErrorProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ICollimationErrorProxy(cPtr, false);
  }
}
