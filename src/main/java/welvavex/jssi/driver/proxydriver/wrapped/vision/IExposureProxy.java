/*
 * Holds a handle and an ownership flag set by whoever constructs the wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IExposureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Both checks run under the object's lock, so two threads calling delete release the handle
      // at most once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
