/*
 * Retrieves a trunnion axis error calibration from an ICalibrationContainerProxy and manages the
 * native address of the result.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ITrunnionAxisErrorCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITrunnionAxisErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrunnionAxisErrorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null container is sent as address 0; a 0 result becomes null, and any other address is
   * wrapped with ownership false, so delete on the returned proxy resets the address without
   * freeing the native object.
   */
  public static ITrunnionAxisErrorCalibrationProxy getTrunnionAxisErrorCalibration(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITrunnionAxisErrorCalibrationProxy_getTrunnionAxisErrorCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITrunnionAxisErrorCalibrationProxy(cPtr, false);
  }
}
