/*
 * Wraps a native object by its raw handle and ownership flag, and forwards reads and writes of a
 * PUK string to WelvavexSsiCommonJNI. Calling delete releases the native side at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterPukProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterPukProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterPukProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only if this proxy owns it, then zeroes the handle so later calls to
   * delete do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterPukProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getPuk() {
    return WelvavexSsiCommonJNI.IConnectionParameterPukProxy_getPuk(swigCPtr, this);
  }

  public void setPuk(String arg0) {
    WelvavexSsiCommonJNI.IConnectionParameterPukProxy_setPuk(swigCPtr, this, arg0);
  }
}
