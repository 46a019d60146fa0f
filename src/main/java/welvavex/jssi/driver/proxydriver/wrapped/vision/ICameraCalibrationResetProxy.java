/*
 * Wraps a native camera-calibration-reset object as a calibration container. The derived pointer
 * is kept here and the upcast pointer goes to the base class. getCameraCalibrationReset obtains an
 * instance from an existing container.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICameraCalibrationResetProxy extends welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy {
  private long swigCPtr;

  public ICameraCalibrationResetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraCalibrationResetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraCalibrationResetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A native result of 0 becomes null. A found object is wrapped without ownership, so its native
   * memory stays with the container.
   */
  public static ICameraCalibrationResetProxy getCameraCalibrationReset(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiVisionJNI.ICameraCalibrationResetProxy_getCameraCalibrationReset(ICalibrationContainerProxy.getCPtr(container), container);
    return (cPtr == 0) ? null : new ICameraCalibrationResetProxy(cPtr, false);
  }

  /**
   * Clears this level's pointer, freeing it only when owned, and then runs the base class cleanup.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraCalibrationResetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ICameraCalibrationResetProxy && ((ICameraCalibrationResetProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
