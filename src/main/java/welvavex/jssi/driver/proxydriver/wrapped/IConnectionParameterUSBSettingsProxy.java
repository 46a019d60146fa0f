/*
 * Exposes the USB vendor id and product id of a native connection parameter object as ints, and
 * lets a communicator be attached. Each accessor forwards swigCPtr and this to
 * WelvavexSsiCommonJNI. The proxy owns the native object only when it is constructed with
 * cMemoryOwn true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterUSBSettingsProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterUSBSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterUSBSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterUSBSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getProductId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getProductId(swigCPtr, this);
  }

  public int getVendorId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getVendorId(swigCPtr, this);
  }

  /**
   * The communicator is passed twice, as the raw handle from ICommunicatorProxy.getCPtr and as the
   * Java object itself.
   */
  public void setCommunicator(ICommunicatorProxy arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(arg0), arg0);
  }

  public void setProductId(int arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setProductId(swigCPtr, this, arg0);
  }

  public void setVendorId(int arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setVendorId(swigCPtr, this, arg0);
  }
}
