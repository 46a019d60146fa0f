/*
 * Wraps a native event listener and lets Java invoke its callback with two ints.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IEventReceivedListenerProxy {
  /**
   * Zero after delete. For a null proxy, getCPtr also yields zero.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IEventReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IEventReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IEventReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both ints reach the native callback unchanged, together with the handle and this proxy.
   */
  public void onEventReceived(int arg0, int arg1) {
    WelvavexSsiCommonJNI.IEventReceivedListenerProxy_onEventReceived(swigCPtr, this, arg0, arg1);
  }
}
