/*
 * Holds a native handle for a one-byte luminance object and exposes only getCPtr and delete.
 * Calling delete frees the native object only when this proxy owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IOneByteLuminanceProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IOneByteLuminanceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IOneByteLuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IOneByteLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
