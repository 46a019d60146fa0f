/*
 * Wraps a native pointer together with an ownership flag. It also has a static lookup that asks
 * native code for this view of a calibration container wrapper. delete() frees the native object
 * only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IBiasCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IBiasCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBiasCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IBiasCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null container reaches native code as pointer 0, through getCPtr.
   */
  public static IBiasCalibrationProxy getBiasCalibration(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.IBiasCalibrationProxy_getBiasCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    // A zero result becomes null. Any other result is wrapped as non-owning, so delete() on it
    // only clears the pointer.
    return (cPtr == 0) ? null : new IBiasCalibrationProxy(cPtr, false);
  }
}
