/*
 * Holds a native handle and forwards channel and network id access to WelvavexSsiCommonJNI,
 * including the minimum and maximum bounds the native side reports for each. Callers can read
 * those bounds before calling setChannel or setNetworkId. The Java side checks nothing and passes
 * each int straight through.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterRadioSettingsProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the ownership flag before the native delete, so the object is freed at most once. The
   * handle is zeroed even for a non-owning proxy.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getChannel() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannel(swigCPtr, this);
  }

  public int getChannelMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMaximum(swigCPtr, this);
  }

  public int getChannelMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMinimum(swigCPtr, this);
  }

  public int getNetworkId() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkId(swigCPtr, this);
  }

  public int getNetworkIdMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(swigCPtr, this);
  }

  public int getNetworkIdMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(swigCPtr, this);
  }

  /**
   * There is no range check here: the value reaches the native setter unchanged, whether or not it
   * lies between getChannelMinimum and getChannelMaximum.
   */
  public void setChannel(int arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setChannel(swigCPtr, this, arg0);
  }

  public void setNetworkId(int arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setNetworkId(swigCPtr, this, arg0);
  }
}
