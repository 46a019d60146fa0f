/*
 * Holds a native pointer and an ownership flag. A static lookup asks native code for this view of
 * a calibration container wrapper, and delete() frees the native object only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IMechanicalMisalignmentCalibrationResetProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMechanicalMisalignmentCalibrationResetProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMechanicalMisalignmentCalibrationResetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMechanicalMisalignmentCalibrationResetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing null sends pointer 0, because getCPtr maps null to 0.
   */
  public static IMechanicalMisalignmentCalibrationResetProxy getMechanicalMisalignmentCalibrationReset(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.IMechanicalMisalignmentCalibrationResetProxy_getMechanicalMisalignmentCalibrationReset(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    // Zero maps to null. Any other pointer is wrapped with ownership false, so calling delete() on
    // the result only zeroes the stored pointer.
    return (cPtr == 0) ? null : new IMechanicalMisalignmentCalibrationResetProxy(cPtr, false);
  }
}
