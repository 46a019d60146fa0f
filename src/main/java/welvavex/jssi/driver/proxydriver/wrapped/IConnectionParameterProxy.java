/*
 * Wraps a native connection parameter and offers static accessors that view a given parameter as
 * one of eight settings kinds: TCP/IP, radio, diagnostic, Wi-Fi, USB, serial number, Puk and
 * Bluetooth. Each accessor passes the argument's pointer, 0 for a null argument, and the argument
 * itself to its native call. A nonzero result is wrapped in a new non-owning wrapper of the
 * matching type, and 0 becomes null, so callers must check the result for null before use.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterProxy {
  /**
   * Address of the native parameter. It is 0 after delete().
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native parameter only when this wrapper owns it. The pointer is then set to 0, so
   * repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Static, so the parameter to inspect is the argument rather than this wrapper. For example,
   * getTCPIPSettings(null) sends pointer 0 to the native call.
   */
  public static IConnectionParameterTCPIPSettingsProxy getTCPIPSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getTCPIPSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    // The wrapper does not own the settings, so its delete() only clears its pointer and leaves
    // the native settings in place.
    return (cPtr == 0) ? null : new IConnectionParameterTCPIPSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterRadioSettingsProxy getRadioSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getRadioSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IConnectionParameterRadioSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterDiagnosticSettingsProxy getDiagnosticSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getDiagnosticSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IConnectionParameterDiagnosticSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterWifiSettingsProxy getWifiSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getWifiSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IConnectionParameterWifiSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterUSBSettingsProxy getUSBSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getUSBSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IConnectionParameterUSBSettingsProxy(cPtr, false);
  }

  /**
   * Returns the serial number view of the argument, with null standing for a 0 pointer from the
   * native call.
   */
  public static IConnectionParameterSerialNumberProxy getSerialNumberSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getSerialNumberSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IConnectionParameterSerialNumberProxy(cPtr, false);
  }

  public static IConnectionParameterPukProxy getPukSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getPukSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IConnectionParameterPukProxy(cPtr, false);
  }

  public static IConnectionParameterBluetoothSettingsProxy getBluetoothSettings(IConnectionParameterProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getBluetoothSettings(IConnectionParameterProxy.getCPtr(arg0), arg0);
    // Wraps the Bluetooth settings without ownership, so deleting that wrapper does not free them.
    return (cPtr == 0) ? null : new IConnectionParameterBluetoothSettingsProxy(cPtr, false);
  }
}
