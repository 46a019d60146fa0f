/*
 * Holds a native Wi-Fi connection parameter handle and forwards IPv4 address, port and
 * communicator calls to WelvavexSsiCommonJNI. Its accessors match those of the TCP/IP settings
 * proxy but call the Wifi-specific native functions.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterWifiSettingsProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterWifiSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterWifiSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Does nothing once swigCPtr is zero. Otherwise it frees the native object only when this proxy
   * owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterWifiSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  public void setCommunicator(ICommunicatorProxy arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(arg0), arg0);
  }

  public void setIPV4Address(String arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setIPV4Address(swigCPtr, this, arg0);
  }

  /**
   * The port is passed to the native setter as an unchecked int.
   */
  public void setTCPIPPort(int arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setTCPIPPort(swigCPtr, this, arg0);
  }
}
