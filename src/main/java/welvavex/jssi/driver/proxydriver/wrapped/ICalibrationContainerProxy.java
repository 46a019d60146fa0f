/*
 * Wraps a native calibration container and exposes its calibration type and its list of steps.
 * getType turns the native integer into a constant, for example 2 into CT_BiasCalibration, and
 * throws for an integer outside 0 to 13.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationContainerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationTypeProxy getType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getType(swigCPtr, this));
  }

  public ICalibrationStepVector getSteps() {
    // A 0 pointer yields null. Otherwise the vector is wrapped without ownership, so its delete()
    // does not free the native steps.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationContainerProxy_getSteps(swigCPtr, this);
    return (cPtr == 0) ? null : new ICalibrationStepVector(cPtr, false);
  }
}
