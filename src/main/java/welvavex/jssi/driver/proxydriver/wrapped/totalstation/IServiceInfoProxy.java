/*
 * Wraps a native service-info object by its numeric address. The static accessors pass that
 * address to the JNI layer and wrap each returned address in a more specific info wrapper that
 * does not own its native object. A wrapper built with ownership frees its native object on its
 * first delete. Wrappers returned by the accessors only drop their address when deleted.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceInfoProxy {
  /**
   * Native address of the wrapped object; 0 means there is no object or delete has already run.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; set once by the constructor and
   * cleared by delete.
   */
  protected transient boolean swigCMemOwn;

  public IServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServiceInfoProxy obj) {
    // A null wrapper maps to address 0, so the static accessors below can pass a null argument
    // straight to native code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to call twice: the first call frees the object if owned and zeroes the address; a second
   * call sees 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so the object can never be freed twice
        // through this wrapper.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static INextServiceDateInfoProxy getNextServiceDateInfo(IServiceInfoProxy arg0) {
    // A null arg0 reaches native code as address 0; a returned address of 0 becomes null instead
    // of a wrapper.
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getNextServiceDateInfo(IServiceInfoProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new INextServiceDateInfoProxy(cPtr, false);
  }

  public static IRuntimeInfoProxy getRuntimeInfo(IServiceInfoProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeInfo(IServiceInfoProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IRuntimeInfoProxy(cPtr, false);
  }

  public static IRuntimeLeftInfoProxy getRuntimeLeftInfo(IServiceInfoProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeLeftInfo(IServiceInfoProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IRuntimeLeftInfoProxy(cPtr, false);
  }

  public static IServiceRequiredInfoProxy getServiceRequiredInfo(IServiceInfoProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getServiceRequiredInfo(IServiceInfoProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IServiceRequiredInfoProxy(cPtr, false);
  }
}
