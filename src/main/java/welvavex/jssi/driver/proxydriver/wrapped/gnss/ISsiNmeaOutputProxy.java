/*
 * Adds NMEA output configuration to the base interface wrapper. Check or list the supported device
 * ports, create a settings object for a port, then pass it to configureNmeaOutput. Created
 * settings are non-owning, and zero becomes null. delete() frees this level before the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiNmeaOutputProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiNmeaOutputProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiNmeaOutputProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiNmeaOutputProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * A null settings argument is sent as pointer 0 by getCPtr.
   */
  public void configureNmeaOutput(INmeaOutputSettingsProxy arg0) {
    WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_configureNmeaOutput(swigCPtr, this, INmeaOutputSettingsProxy.getCPtr(arg0), arg0);
  }

  public INmeaOutputSettingsProxy createNmeaOutputSettings(NmeaDevicePortProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_createNmeaOutputSettings(swigCPtr, this, arg0.swigValue());
    // Created settings come back non-owning, so deleting them only clears the pointer. A zero
    // result gives null.
    return (cPtr == 0) ? null : new INmeaOutputSettingsProxy(cPtr, false);
  }

  /**
   * A null port throws NullPointerException at swigValue() before the native call.
   */
  public boolean isSupported(NmeaDevicePortProxy arg0) {
    return WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_isSupported(swigCPtr, this, arg0.swigValue());
  }

  public NmeaDevicePortVector listSupportedNmeaDevicePort() {
    long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_listSupportedNmeaDevicePort(swigCPtr, this);
    return (cPtr == 0) ? null : new NmeaDevicePortVector(cPtr, false);
  }
}
