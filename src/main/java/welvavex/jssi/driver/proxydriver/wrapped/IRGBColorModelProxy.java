/*
 * Holds a native RGB color model handle. Apart from getCPtr, which passes the handle to other
 * native calls, delete is its only operation, and it frees native memory only when this proxy owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRGBColorModelProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IRGBColorModelProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRGBColorModelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRGBColorModelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
