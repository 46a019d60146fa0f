/*
 * Exposes the IPv4 address string and TCP port of a native connection parameter object, and lets a
 * communicator be attached to it. Each accessor hands swigCPtr and this to WelvavexSsiCommonJNI.
 * Calling delete releases the native object only if this proxy owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterTCPIPSettingsProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterTCPIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterTCPIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterTCPIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  /**
   * Passes the communicator twice, once as the raw handle from ICommunicatorProxy.getCPtr and once
   * as the Java object itself.
   */
  public void setCommunicator(ICommunicatorProxy arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(arg0), arg0);
  }

  public void setIPV4Address(String arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setIPV4Address(swigCPtr, this, arg0);
  }

  /**
   * The port goes through as a plain int, with no range check on the Java side.
   */
  public void setTCPIPPort(int arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(swigCPtr, this, arg0);
  }
}
