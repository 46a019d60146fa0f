/*
 * Runs multi-target searches on a native object. Callers list and check the supported search
 * parameter types, create parameters, and pass a vector of them to search. The search state can be
 * polled and a search cancelled, each call going straight to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMultiTargetSearchProxy extends ISsiInterfaceProxy {
  /**
   * Derived address for this interface, separate from the superclass's upcast address.
   */
  private transient long swigCPtr;

  public ISsiMultiTargetSearchProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiMultiTargetSearchProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Derived free first, then super.delete() with ownership already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMultiTargetSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_cancelSearch(swigCPtr, this);
  }

  public ISearchParameterProxy createParameter(SearchParameterTypeProxy arg0) {
    // Creates one parameter of the given type. The result does not own its native object, so
    // deleting it leaves the parameter alive on the native side.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_createParameter(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, false);
  }

  public SearchStateProxy getSearchState() {
    // The state is read from native code on every call and mapped with swigToEnum.
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSearchState(swigCPtr, this));
  }

  public boolean isSearchParameterSupported(SearchParameterTypeProxy arg0) {
    return WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_isSearchParameterSupported(swigCPtr, this, arg0.swigValue());
  }

  public SearchParameterTypeVector listSupportedSearchParameterTypes() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_listSupportedSearchParameterTypes(swigCPtr, this);
    // Native result 0 becomes null; otherwise the vector is wrapped without ownership.
    return (cPtr == 0) ? null : new SearchParameterTypeVector(cPtr, false);
  }

  public void search(SearchParameterVector arg0) {
    // The whole parameter vector is passed by address; a null vector reaches native code as 0.
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_search(swigCPtr, this, SearchParameterVector.getCPtr(arg0), arg0);
  }
}
