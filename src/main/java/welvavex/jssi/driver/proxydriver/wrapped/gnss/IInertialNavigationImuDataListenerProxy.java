/*
 * Stores a native pointer and whether this wrapper owns it. delete() releases owned memory once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IInertialNavigationImuDataListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() later frees the native object. Pass false for a pointer
   * whose memory is owned elsewhere.
   */
  public IInertialNavigationImuDataListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInertialNavigationImuDataListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IInertialNavigationImuDataListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
