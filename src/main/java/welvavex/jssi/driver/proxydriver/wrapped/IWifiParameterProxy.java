/*
 * Wraps a Wi-Fi parameter handle and reports its parameter type by converting the returned integer
 * with WifiParameterTypeProxy.swigToEnum. delete frees the handle only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiParameterProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IWifiParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // A zero handle means the wrapper is already deleted, so a second delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterProxy_getParameterType(swigCPtr, this));
  }
}
