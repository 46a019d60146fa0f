/*
 * Wraps a handle for a GNSS radio configuration interface. Callers can list the supported radio
 * protocols, test one, create a configuration for a protocol, and set or read the current
 * configuration. Protocols cross to WelvavexSsiGnssJNI as their swigValue ints. Configurations and
 * the protocol list come back as wrappers built with ownership false, so their delete never
 * releases what they point to.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRadioConfigurationGnssProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiRadioConfigurationGnssProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRadioConfigurationGnssProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the release call and the handle is zeroed, so a repeated call
   * skips both steps. The parent's delete runs every time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRadioConfigurationGnssProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public IRadioConfigurationGnssProxy createRadioConfiguration(RadioProtocolTypeProxy arg0) {
    // arg0 must not be null, because swigValue() is called on it. A returned handle of 0 becomes
    // null rather than a wrapper.
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_createRadioConfiguration(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new IRadioConfigurationGnssProxy(cPtr, false);
  }

  public boolean isSupported(RadioProtocolTypeProxy arg0) {
    return WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_isSupported(swigCPtr, this, arg0.swigValue());
  }

  public RadioProtocolTypeVector listSupportedRadioProtocols() {
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_listSupportedRadioProtocols(swigCPtr, this);
    return (cPtr == 0) ? null : new RadioProtocolTypeVector(cPtr, false);
  }

  public void setRadioConfiguration(IRadioConfigurationGnssProxy arg0) {
    // A null arg0 is passed on as handle 0 through IRadioConfigurationGnssProxy.getCPtr.
    WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationGnssProxy.getCPtr(arg0), arg0);
  }

  public IRadioConfigurationGnssProxy getRadioConfiguration() {
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_getRadioConfiguration(swigCPtr, this);
    return (cPtr == 0) ? null : new IRadioConfigurationGnssProxy(cPtr, false);
  }
}
