/*
 * Carries a native pointer and an ownership flag. delete() calls the native deleter only when
 * owned, then zeroes the pointer so a later call does nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ILinkParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILinkParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
