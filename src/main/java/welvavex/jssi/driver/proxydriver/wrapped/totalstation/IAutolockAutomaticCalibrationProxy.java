/*
 * Wraps a handle for automatic autolock calibration. The static getAutolockAutomaticCalibration
 * looks one up from an ICalibrationContainerProxy and wraps the result with ownership false. For
 * such instances delete releases nothing and only zeroes the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockAutomaticCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IAutolockAutomaticCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IAutolockAutomaticCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IAutolockAutomaticCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static IAutolockAutomaticCalibrationProxy getAutolockAutomaticCalibration(ICalibrationContainerProxy arg0) {
    // A null container reaches the JNI call as handle 0 through
    // ICalibrationContainerProxy.getCPtr. A result of 0 is returned as null.
    long cPtr = WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_getAutolockAutomaticCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAutolockAutomaticCalibrationProxy(cPtr, false);
  }
}
