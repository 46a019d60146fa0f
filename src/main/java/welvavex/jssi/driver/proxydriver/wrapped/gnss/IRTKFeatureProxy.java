/*
 * Stores a native pointer and an ownership flag. delete() frees only owned objects, then zeroes
 * the pointer to make repeat calls harmless.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IRTKFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKFeatureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
