/*
 * Forwards get and set of a serial number string between Java and the native object behind
 * swigCPtr. Calling delete is the only way this proxy releases that object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterSerialNumberProxy {
  /**
   * Raw native address. Zero means no object, which is also what getCPtr returns for a null proxy.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterSerialNumberProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterSerialNumberProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterSerialNumberProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getSerialNumber() {
    return WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_getSerialNumber(swigCPtr, this);
  }

  public void setSerialNumber(String arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_setSerialNumber(swigCPtr, this, arg0);
  }
}
