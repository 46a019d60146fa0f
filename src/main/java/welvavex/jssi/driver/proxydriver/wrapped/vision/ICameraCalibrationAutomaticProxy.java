/*
 * Wraps a native automatic camera-calibration object as a specialised calibration container. It
 * keeps its own pointer and hands the upcast base pointer to ICalibrationContainerProxy. Instances
 * come from getCameraCalibrationAutomatic, which looks the object up inside an existing container.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICameraCalibrationAutomaticProxy extends welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy {
  private long swigCPtr;

  public ICameraCalibrationAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer, while this class keeps the derived pointer for
    // its own native calls.
    super(WelvavexSsiVisionJNI.ICameraCalibrationAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraCalibrationAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null when the native lookup yields 0. A found object is wrapped without ownership, so
   * deleting it never frees the native object.
   */
  public static ICameraCalibrationAutomaticProxy getCameraCalibrationAutomatic(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiVisionJNI.ICameraCalibrationAutomaticProxy_getCameraCalibrationAutomatic(ICalibrationContainerProxy.getCPtr(container), container);
    return (cPtr == 0) ? null : new ICameraCalibrationAutomaticProxy(cPtr, false);
  }

  /**
   * Releases this level's pointer first, then lets the base class release its own.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraCalibrationAutomaticProxy(swigCPtr);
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
    return obj instanceof ICameraCalibrationAutomaticProxy && ((ICameraCalibrationAutomaticProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
