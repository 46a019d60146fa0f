/*
 * Pairs a handle with an ownership flag: getCPtr exposes the handle, 0 when given null, and delete
 * releases it only if this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusModeChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFocusModeChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFocusModeChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusModeChangedListenerProxy(swigCPtr);
      }
      // Clearing the handle makes a second delete a no-op.
      swigCPtr = 0;
    }
  }
}
