/*
 * Wraps a handle for a collimation-error calibration result. getCalibrationResultCollimationError
 * looks it up from a general ICalibrationResultProxy. getCollimationError then reads the error
 * object from it. Both return wrappers built with ownership false, so their delete never releases
 * the underlying object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;

public class ICalibrationResultCollimationErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationResultCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICalibrationResultCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ICalibrationResultCollimationErrorProxy getCalibrationResultCollimationError(ICalibrationResultProxy arg0) {
    // A null result argument reaches the call as handle 0. A 0 return yields null, so callers must
    // check before calling getCollimationError.
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_getCalibrationResultCollimationError(ICalibrationResultProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ICalibrationResultCollimationErrorProxy(cPtr, false);
  }

  public ICollimationErrorProxy getCollimationError() {
    // Uses this wrapper's own handle, so call it before delete. A 0 return becomes null.
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_getCollimationError(swigCPtr, this);
    return (cPtr == 0) ? null : new ICollimationErrorProxy(cPtr, false);
  }
}
