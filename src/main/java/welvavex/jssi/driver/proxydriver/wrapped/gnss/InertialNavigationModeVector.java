/*
 * Wraps a handle to a sequence of inertial navigation modes. size reports the element count as a
 * long. get(i) fetches the i-th element as an int and converts it through
 * InertialNavigationModeProxy.swigToEnum. delete releases the handle only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class InertialNavigationModeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public InertialNavigationModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InertialNavigationModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_InertialNavigationModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiGnssJNI.InertialNavigationModeVector_size(swigCPtr, this);
  }

  public InertialNavigationModeProxy get(int arg0) {
    // An int with no matching constant makes swigToEnum throw IllegalArgumentException, so this
    // call can fail even for a valid index.
    return InertialNavigationModeProxy.swigToEnum(WelvavexSsiGnssJNI.InertialNavigationModeVector_get(swigCPtr, this, arg0));
  }
}
