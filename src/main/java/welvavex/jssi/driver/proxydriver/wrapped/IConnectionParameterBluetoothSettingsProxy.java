/*
 * Wraps native Bluetooth connection settings. It reads and writes the address string and attaches
 * the communicator that carries the bytes. Each setter forwards this wrapper's pointer and this
 * object, together with the value, to a native call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterBluetoothSettingsProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterBluetoothSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterBluetoothSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getAddress() {
    return WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_getAddress(swigCPtr, this);
  }

  public void setAddress(String arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_setAddress(swigCPtr, this, arg0);
  }

  /**
   * The communicator goes across both as its pointer, which is 0 for null, and as the object
   * itself.
   */
  public void setCommunicator(ICommunicatorProxy arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(arg0), arg0);
  }
}
