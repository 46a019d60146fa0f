/*
 * Wraps a handle with an ownership flag; delete releases only an owned, nonzero handle, through
 * WelvavexSsiVisionJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFocusChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFocusChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the release call, so the handle is passed on at most once.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
