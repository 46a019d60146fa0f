/*
 * Wraps a tilt-calibration handle. The static getTiltCalibration derives one from a calibration
 * container and returns it without ownership, or returns null for a zero handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITiltCalibrationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITiltCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ITiltCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ITiltCalibrationProxy getTiltCalibration(ICalibrationContainerProxy arg0) {
    // A null container is passed as handle 0 together with the null reference.
    long cPtr = WelvavexSsiCommonJNI.ITiltCalibrationProxy_getTiltCalibration(ICalibrationContainerProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITiltCalibrationProxy(cPtr, false);
  }
}
