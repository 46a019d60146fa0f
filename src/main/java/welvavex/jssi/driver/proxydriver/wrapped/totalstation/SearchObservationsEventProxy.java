/*
 * Wraps a native search-observations event through the pointer in swigCPtr, and swigCMemOwn
 * decides whether Java frees it. The observation constructor has native code build the event and
 * takes ownership, while getObservation hands back a borrowed view.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchObservationsEventProxy {
  public SearchObservationsEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SearchObservationsEventProxy(TSObservationContainerProxy observation) {
    this(WelvavexSsiTotalStationJNI.new_SearchObservationsEventProxy(TSObservationContainerProxy.getCPtr(observation), observation), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer so a second call,
   * or finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchObservationsEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(SearchObservationsEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof SearchObservationsEventProxy) && ((SearchObservationsEventProxy) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The returned wrapper is built with ownership false, so deleting it never frees the event's
   * observation through this path.
   */
  public TSObservationContainerProxy getObservation() {
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.SearchObservationsEventProxy_getObservation(swigCPtr, this), false);
  }

}
