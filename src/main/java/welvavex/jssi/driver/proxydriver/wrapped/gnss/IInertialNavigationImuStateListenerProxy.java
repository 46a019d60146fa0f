/*
 * Holds a native pointer with an ownership flag. delete() frees only owned objects and then zeroes
 * the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IInertialNavigationImuStateListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IInertialNavigationImuStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInertialNavigationImuStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * synchronized on this instance, so two threads calling delete() at once cannot both see the
   * flag set and free the native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IInertialNavigationImuStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
