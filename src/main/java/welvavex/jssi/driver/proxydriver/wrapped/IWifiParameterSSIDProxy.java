/*
 * Wraps a native WiFi SSID parameter object so Java code can read and change its SSID and get its
 * parameter type through JNI calls. Each instance holds its own native pointer next to the base
 * class's upcast pointer, and delete frees the native object only when this wrapper owns it, then
 * lets the base class clean up.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Interface for WiFi parameter for an SSID.
 */
public class IWifiParameterSSIDProxy extends IWifiParameterProxy {
  /**
   * Pointer to the native SSID object, kept apart from the base-class pointer because the upcast
   * pointer may differ.
   */
  private long swigCPtr;

  public IWifiParameterSSIDProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterSSIDProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Clearing the pointer after the first call turns later calls, including the one from
    // finalize, into no-ops, so the native object is freed at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterSSIDProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_getParameterType(swigCPtr, this));
  }

  /** Returns the SSID associated with this WiFi object */
  public String getSSID() {
    return WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_getSSID(swigCPtr, this);
  }

  /** Sets the SSID associated with this WiFi object */
  public void setSSID(String ssid) {
    WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_setSSID(swigCPtr, this, ssid);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    // Two wrappers are equal only when they point at the same native object, whatever their SSIDs.
    if (obj instanceof IWifiParameterSSIDProxy)
      equal = (((IWifiParameterSSIDProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer, which is still consistent with equals.
    return (int)swigCPtr;
  }

}
