/*
 * Exposes the observations held by a native container as an IObservationVector, while delete
 * releases the container when this proxy owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TSObservationContainerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TSObservationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TSObservationContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TSObservationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A 0 address gives null; otherwise the vector proxy is created without ownership, so deleting
   * it leaves the container's observations in place.
   */
  public IObservationVector getObservations() {
    long cPtr = WelvavexSsiTotalStationJNI.TSObservationContainerProxy_getObservations(swigCPtr, this);
    return (cPtr == 0) ? null : new IObservationVector(cPtr, false);
  }
}
