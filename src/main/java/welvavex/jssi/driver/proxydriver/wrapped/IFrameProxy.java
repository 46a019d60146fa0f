/*
 * Holds a native frame handle and its ownership flag. The only operations are getCPtr, for passing
 * the handle to native calls, and delete, for releasing it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFrameProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
