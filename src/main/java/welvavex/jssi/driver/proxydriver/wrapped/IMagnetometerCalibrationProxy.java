/*
 * Wraps a native magnetometer calibration handle obtained from a calibration container. Apart from
 * getCPtr and delete, it has no accessors.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IMagnetometerCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMagnetometerCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMagnetometerCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the container to the native lookup as both a handle and an object. A returned 0 yields
   * null; any other value yields a proxy that does not own its native object.
   */
  public static IMagnetometerCalibrationProxy getMagnetometerCalibration(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_getMagnetometerCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IMagnetometerCalibrationProxy(cPtr, false);
  }
}
