/*
 * Wraps a native calibration object by its address; the static lookup obtains one from an
 * ICalibrationContainerProxy, and the instance delete releases it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ITiltCompensatorCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITiltCompensatorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltCompensatorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltCompensatorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the container's address (0 for a null container) to the native lookup; a 0 result gives
   * null, otherwise a proxy with ownership false, so its delete only zeroes the address and leaves
   * the native object alone.
   */
  public static ITiltCompensatorCalibrationProxy getTiltCompensatorCalibration(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_getTiltCompensatorCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITiltCompensatorCalibrationProxy(cPtr, false);
  }
}
