/*
 * Wraps a handle plus an ownership flag; delete, under the object's lock, releases an owned handle
 * once through WelvavexSsiVisionJNI and then sets it to 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaEstimateProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IPanoramaEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaEstimateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramaEstimateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
