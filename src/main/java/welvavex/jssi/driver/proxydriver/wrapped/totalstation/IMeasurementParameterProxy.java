/*
 * Wraps a native measurement parameter and serves as the base for its typed variants. Callers read
 * the parameter type, then pass the base wrapper to the matching static lookup to get a
 * distance-precision or EDM-timeout view. Each lookup returns a non-owning wrapper, or null when
 * native code returns address 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMeasurementParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMeasurementParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * MeasurementParameterTypeProxy.swigToEnum maps the native type code.
   */
  public MeasurementParameterTypeProxy getMeasurementParameterType() {
    return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterType(swigCPtr, this));
  }

  public static IMeasurementParameterDistancePrecisionProxy getMeasurementParameterDistancePrecision(IMeasurementParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterDistancePrecision(IMeasurementParameterProxy.getCPtr(arg0), arg0);
    // Built with ownership false, so the subclass's upcast base also owns nothing and no delete on
    // it frees native memory.
    return (cPtr == 0) ? null : new IMeasurementParameterDistancePrecisionProxy(cPtr, false);
  }

  public static IMeasurementParameterEdmTimeoutProxy getMeasurementParameterEdmTimeout(IMeasurementParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterEdmTimeout(IMeasurementParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IMeasurementParameterEdmTimeoutProxy(cPtr, false);
  }
}
