/*
 * Wraps a native search-mode parameter, converting SearchModeProxy values to and from the integers
 * used across JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterModeProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchParameterModeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * arg0 must not be null: swigValue() is called on it before the native call, so null throws a
   * NullPointerException.
   */
  public void setSearchMode(SearchModeProxy arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_setSearchMode(swigCPtr, this, arg0.swigValue());
  }

  /**
   * SearchModeProxy.swigToEnum maps the native integer back to a SearchModeProxy.
   */
  public SearchModeProxy getSearchMode() {
    return SearchModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_getSearchMode(swigCPtr, this));
  }
}
