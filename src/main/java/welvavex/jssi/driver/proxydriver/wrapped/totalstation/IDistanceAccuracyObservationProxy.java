/*
 * Wraps a native distance-accuracy observation by its address and reads its slope distance
 * accuracy through one JNI call, which gets the address and this wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistanceAccuracyObservationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IDistanceAccuracyObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDistanceAccuracyObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Calls the native deleter only when this wrapper owns the object; a borrowed wrapper just drops
   * its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDistanceAccuracyObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getSlopeDistanceAccuracy() {
    return WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_getSlopeDistanceAccuracy(swigCPtr, this);
  }
}
