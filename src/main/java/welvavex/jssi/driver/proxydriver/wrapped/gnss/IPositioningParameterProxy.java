/*
 * Pairs a native pointer with an ownership flag. delete() clears the flag before running the
 * native deleter, then zeroes the pointer, so the object is freed at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IPositioningParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPositioningParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
