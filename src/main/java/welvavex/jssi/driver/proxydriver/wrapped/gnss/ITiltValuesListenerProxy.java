/*
 * Holds a tilt-values listener handle and whether this wrapper owns it. The synchronized delete
 * releases the handle only if owned, then zeroes it, so further calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ITiltValuesListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITiltValuesListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltValuesListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltValuesListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
