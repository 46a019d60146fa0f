/*
 * Wraps a handle for collimation error calibration. The static getCollimationErrorCalibration
 * fetches one from an ICalibrationContainerProxy and wraps it with ownership false, so delete on
 * that wrapper only clears the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICollimationErrorCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICollimationErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICollimationErrorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICollimationErrorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ICollimationErrorCalibrationProxy getCollimationErrorCalibration(ICalibrationContainerProxy arg0) {
    // A null container is passed on as handle 0. When the lookup gives back 0, the method returns
    // null.
    long cPtr = WelvavexSsiTotalStationJNI.ICollimationErrorCalibrationProxy_getCollimationErrorCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ICollimationErrorCalibrationProxy(cPtr, false);
  }
}
