/*
 * Wraps a native search parameter and is the entry point to its typed forms. Callers read
 * getSearchParameterType, then pass the base wrapper to the matching static lookup for relative
 * angles, absolute angles, mode, view, target mode or horizontal angle. Each lookup sends the base
 * address (0 for null) to native code. A 0 result gives null; any other result gives a new wrapper
 * without ownership, so deleting it never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * swigToEnum turns the native type code into a SearchParameterTypeProxy, which tells which of
   * the lookups below fits.
   */
  public SearchParameterTypeProxy getSearchParameterType() {
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterType(swigCPtr, this));
  }

  /**
   * Example: a null arg0 is sent as address 0, and if native code returns 0 the method returns
   * null instead of a wrapper.
   */
  public static ISearchParameterRelativeAnglesProxy getSearchParameterRelativeAngles(ISearchParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterRelativeAngles(ISearchParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISearchParameterRelativeAnglesProxy(cPtr, false);
  }

  public static ISearchParameterAbsoluteAnglesProxy getSearchParameterAbsoluteAngles(ISearchParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterAbsoluteAngles(ISearchParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISearchParameterAbsoluteAnglesProxy(cPtr, false);
  }

  /**
   * The result is a mode view onto the same search parameter, and its delete only resets its own
   * address.
   */
  public static ISearchParameterModeProxy getSearchParameterMode(ISearchParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterMode(ISearchParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISearchParameterModeProxy(cPtr, false);
  }

  public static ISearchParameterViewProxy getSearchParameterView(ISearchParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterView(ISearchParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISearchParameterViewProxy(cPtr, false);
  }

  public static ISearchParameterTargetModeProxy getSearchParameterTargetMode(ISearchParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterTargetMode(ISearchParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISearchParameterTargetModeProxy(cPtr, false);
  }

  /**
   * Each call makes a new wrapper, so two calls with the same base give distinct Java objects even
   * when the address is the same.
   */
  public static ISearchParameterHorizontalAngleProxy getSearchParameterHorizontalAngle(ISearchParameterProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterHorizontalAngle(ISearchParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISearchParameterHorizontalAngleProxy(cPtr, false);
  }
}
