/*
 * Runs a single-parameter search on a native object. Callers can list and check parameter types,
 * check whether a target is supported, create a parameter, search with it, poll the state, and
 * cancel. Object arguments are passed by address, with null mapped to 0, while enum arguments go
 * through swigValue.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSearchProxy extends ISsiInterfaceProxy {
  /**
   * Derived address used by every search call below.
   */
  private transient long swigCPtr;

  public ISsiSearchProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSearchProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to repeat: after the first call the address is 0 and the native free is skipped.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SearchParameterTypeVector listSupportedParameterTypes() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_listSupportedParameterTypes(swigCPtr, this);
    // Lists the types createParameter can be called with; native result 0 becomes null.
    return (cPtr == 0) ? null : new SearchParameterTypeVector(cPtr, false);
  }

  public boolean isParameterSupported(SearchParameterTypeProxy arg0) {
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isParameterSupported(swigCPtr, this, arg0.swigValue());
  }

  public boolean isTargetSupported(ITargetProxy arg0) {
    // A null target is sent as address 0 through ITargetProxy.getCPtr.
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isTargetSupported(swigCPtr, this, ITargetProxy.getCPtr(arg0), arg0);
  }

  public void search(ISearchParameterProxy arg0) {
    // Takes one parameter object, unlike the multi-target search, which takes a vector.
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_search(swigCPtr, this, ISearchParameterProxy.getCPtr(arg0), arg0);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_cancelSearch(swigCPtr, this);
  }

  public ISearchParameterProxy createParameter(SearchParameterTypeProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_createParameter(swigCPtr, this, arg0.swigValue());
    // The result does not own its native parameter, so deleting it does not free native memory.
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, false);
  }

  public SearchStateProxy getSearchState() {
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSearchState(swigCPtr, this));
  }
}
