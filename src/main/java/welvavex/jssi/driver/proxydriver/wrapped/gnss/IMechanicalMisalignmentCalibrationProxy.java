/*
 * Wraps a native pointer with an ownership flag. It also has a static lookup that asks native code
 * for this calibration view of a calibration container wrapper. delete() frees only owned
 * instances and zeroes the pointer afterwards.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IMechanicalMisalignmentCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMechanicalMisalignmentCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMechanicalMisalignmentCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMechanicalMisalignmentCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null container goes to native code as pointer 0, through getCPtr.
   */
  public static IMechanicalMisalignmentCalibrationProxy getMechanicalMisalignmentCalibration(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.IMechanicalMisalignmentCalibrationProxy_getMechanicalMisalignmentCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    // A zero native result becomes null. Otherwise the wrapper is non-owning, so its delete()
    // never frees the native object.
    return (cPtr == 0) ? null : new IMechanicalMisalignmentCalibrationProxy(cPtr, false);
  }
}
