/*
 * Wraps a native magnetometer alignment handle. The only way to obtain one from Java is the static
 * lookup on a calibration container.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IMagnetometerAlignmentProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMagnetometerAlignmentProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerAlignmentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMagnetometerAlignmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Wraps the found object with cMemoryOwn false, so calling delete on it never frees native
   * memory. A zero handle comes back as null.
   */
  public static IMagnetometerAlignmentProxy getMagnetometerAlignment(ICalibrationContainerProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_getMagnetometerAlignment(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IMagnetometerAlignmentProxy(cPtr, false);
  }
}
