/*
 * Wraps a native distance-precision measurement parameter as a subtype of
 * IMeasurementParameterProxy. Through JNI it reads the standard deviation and its two limits and
 * sets a new standard deviation.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterDistancePrecisionProxy extends IMeasurementParameterProxy {
  private transient long swigCPtr;

  public IMeasurementParameterDistancePrecisionProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to the base type by a native upcast, while this
    // class keeps the original address for its own calls.
    super(WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMeasurementParameterDistancePrecisionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through the derived deleter first and clears the shared ownership flag, so super.delete
   * then only zeroes the base address and makes no second native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterDistancePrecisionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getStandardDeviation() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviation(swigCPtr, this);
  }

  public double getStandardDeviationMinLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMinLimit(swigCPtr, this);
  }

  public double getStandardDeviationMaxLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMaxLimit(swigCPtr, this);
  }

  public void setStandardDeviation(double arg0) {
    WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_setStandardDeviation(swigCPtr, this, arg0);
  }
}
