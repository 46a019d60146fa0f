/*
 * Wraps a native search-progress event holding one short value. The short constructor creates and
 * owns the native event, and the pointer constructor adopts an existing one with the ownership it
 * is given.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchProgressEventProxy {
  public SearchProgressEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SearchProgressEventProxy(short searchProgress) {
    this(WelvavexSsiTotalStationJNI.new_SearchProgressEventProxy(searchProgress), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchProgressEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(SearchProgressEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    // Two wrappers are equal when they hold the same native address, even if only one owns it;
    // after delete every instance holds 0, so all deleted ones compare equal.
    return ((o instanceof SearchProgressEventProxy) && ((SearchProgressEventProxy) o).swigCPtr == this.swigCPtr);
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
   * Reads the value from the native event on each call instead of caching it, so a call after
   * delete passes a zero pointer.
   */
  public short getSearchProgress() {
    return WelvavexSsiTotalStationJNI.SearchProgressEventProxy_getSearchProgress(swigCPtr, this);
  }

}
