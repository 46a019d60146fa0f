/*
 * Wraps a native event carrying a new search state. The enum crosses to native code as its
 * swigValue int in the constructor and comes back through SearchStateProxy.swigToEnum in
 * getSearchState.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchStateChangedEventProxy {
  public SearchStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Ownership is true, so this wrapper frees the native event on delete or finalize.
   */
  public SearchStateChangedEventProxy(SearchStateProxy searchState) {
    this(WelvavexSsiTotalStationJNI.new_SearchStateChangedEventProxy(searchState.swigValue()), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(SearchStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof SearchStateChangedEventProxy) && ((SearchStateChangedEventProxy) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    // Frees owned native memory when the wrapper is collected if delete was not called first.
    delete();
  }

  public SearchStateProxy getSearchState() {
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchStateChangedEventProxy_getSearchState(swigCPtr, this));
  }

}
