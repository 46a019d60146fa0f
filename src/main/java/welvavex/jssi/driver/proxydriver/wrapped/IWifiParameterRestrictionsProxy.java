package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Interface for Wifi parameter restriction.
 */
public class IWifiParameterRestrictionsProxy extends IWifiParameterProxy {
  private long swigCPtr;

  public IWifiParameterRestrictionsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterRestrictionsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterRestrictionsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Determines if the Country Code specified is supported for WiFi radios.
   *
   * @param code The code to be checked against.
   *
   * @return Whether or not the code is supported.
   */
  public boolean IsSupported(CountryCodeProxy code) {
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_IsSupported(swigCPtr, this, code.swigValue());
  }

  /** Returns a list of Country Codes that are supported for WiFi connectivity.  */
  public CountryCodeVector ListSupportedCountryCode() {
    return new CountryCodeVector(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_ListSupportedCountryCode(swigCPtr, this), true);
  }

  /** Returns the currently specified country code */
  public CountryCodeProxy getCountryCode() {
    return CountryCodeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getCountryCode(swigCPtr, this));
  }

  /** Returns whether indoor only operation has been enforced by the WiFi settings */
  public boolean getIndoorOnly() {
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getIndoorOnly(swigCPtr, this);
  }

  @Override
  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getParameterType(swigCPtr, this));
  }

  /** Returns the ability of the WiFi settings to use 60 second DFS */
  public boolean getUseDFS60s() {
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getUseDFS60s(swigCPtr, this);
  }

  /** Sets the currently specified country code */
  public void setCountryCode(CountryCodeProxy cc) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setCountryCode(swigCPtr, this, cc.swigValue());
  }

  /** Sets whether indoor only operation has been enforced by the WiFi settings */
  public void setIndoorOnly(boolean i) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setIndoorOnly(swigCPtr, this, i);
  }

  /** Sets the ability of the WiFi settings to use 60 second DFS */
  public void setUseDFS60s(boolean u60s) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setUseDFS60s(swigCPtr, this, u60s);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IWifiParameterRestrictionsProxy)
      equal = (((IWifiParameterRestrictionsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
