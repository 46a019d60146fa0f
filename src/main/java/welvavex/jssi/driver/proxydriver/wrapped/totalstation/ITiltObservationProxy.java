/*
 * Reads trunnion and sighting values and a tilt state from a native observation through its stored
 * address, fetching each on every call; after delete has run, the getters pass address 0 to the
 * native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltObservationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getSighting(swigCPtr, this);
  }

  /**
   * The native integer is turned into a constant by TiltStateProxy.swigToEnum.
   */
  public TiltStateProxy getState() {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITiltObservationProxy_getState(swigCPtr, this));
  }
}
