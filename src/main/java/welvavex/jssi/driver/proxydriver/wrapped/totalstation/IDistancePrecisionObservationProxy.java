/*
 * Wraps a native distance-precision observation by its address and reads its slope distance
 * precision through JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistancePrecisionObservationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IDistancePrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDistancePrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that two threads cannot both see ownership set and free the native object
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDistancePrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getSlopeDistancePrecision() {
    return WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_getSlopeDistancePrecision(swigCPtr, this);
  }
}
