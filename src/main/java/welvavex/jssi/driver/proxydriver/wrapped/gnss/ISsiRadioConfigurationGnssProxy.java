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

  public RadioProtocolTypeVector listSupportedRadioProtocols() {
    return RadioProtocolTypeVector.swigToEnum(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_listSupportedRadioProtocols(swigCPtr, this));
  }

  public void setRadioConfiguration(IRadioConfigurationGnssProxy arg0) {
    WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationGnssProxy.getCPtr(arg0), arg0);
  }
}
