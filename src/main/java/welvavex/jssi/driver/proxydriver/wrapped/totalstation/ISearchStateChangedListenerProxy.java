/*
 * Holds a native search-state-changed listener by its address with an ownership flag, exposing
 * only address lookup and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchStateChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to call more than once, because the zeroed address stops a second native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
