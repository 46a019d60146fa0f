/*
 * Holds a native search-observations listener by its address and a flag for whether it owns it,
 * with only address lookup and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchObservationsListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchObservationsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Without ownership, only the address is cleared and nothing native is freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchObservationsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
