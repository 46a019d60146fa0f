/*
 * Wraps a handle for autolock calibration. The static getAutolockCalibration fetches one from an
 * ICalibrationContainerProxy and wraps it without ownership, so delete on that wrapper skips the
 * release and just clears the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IAutolockCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IAutolockCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IAutolockCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static IAutolockCalibrationProxy getAutolockCalibration(ICalibrationContainerProxy arg0) {
    // A null container is passed as handle 0. A 0 result means no calibration, and null is
    // returned.
    long cPtr = WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_getAutolockCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAutolockCalibrationProxy(cPtr, false);
  }
}
