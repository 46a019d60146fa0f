/*
 * Holds a native address and an ownership flag; getCPtr returns 0 for a null proxy, and delete
 * frees native memory only if owned, then sets the address to 0 so later calls return at once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackingObservationsListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITrackingObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrackingObservationsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackingObservationsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
