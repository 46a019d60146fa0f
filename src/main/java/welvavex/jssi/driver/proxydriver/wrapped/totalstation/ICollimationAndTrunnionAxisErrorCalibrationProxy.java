/*
 * Wraps a handle for combined collimation and trunnion-axis error calibration. The static
 * getCollimationAndTrunnionAxisErrorCalibration obtains one from an ICalibrationContainerProxy and
 * wraps it with ownership false, so delete on it only zeroes the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICollimationAndTrunnionAxisErrorCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICollimationAndTrunnionAxisErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICollimationAndTrunnionAxisErrorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICollimationAndTrunnionAxisErrorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ICollimationAndTrunnionAxisErrorCalibrationProxy getCollimationAndTrunnionAxisErrorCalibration(ICalibrationContainerProxy arg0) {
    // A null container is sent as handle 0 through getCPtr. A 0 result returns null instead of a
    // wrapper.
    long cPtr = WelvavexSsiTotalStationJNI.ICollimationAndTrunnionAxisErrorCalibrationProxy_getCollimationAndTrunnionAxisErrorCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ICollimationAndTrunnionAxisErrorCalibrationProxy(cPtr, false);
  }
}
