/*
 * Wraps a native automatic field-calibration object and offers a static lookup that fetches one
 * from a calibration container proxy through JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IFieldCalibrationAutomaticProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFieldCalibrationAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFieldCalibrationAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IFieldCalibrationAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Sends the container's address (0 for a null container) and the container itself to native
   * code. A result of 0 gives null; any other result gives a non-owning wrapper, so deleting it
   * never frees the native object.
   */
  public static IFieldCalibrationAutomaticProxy getFieldCalibrationAutomatic(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IFieldCalibrationAutomaticProxy_getFieldCalibrationAutomatic(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IFieldCalibrationAutomaticProxy(cPtr, false);
  }
}
