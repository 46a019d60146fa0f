/*
 * Holds a handle as a long with a flag telling whether delete must release it through
 * WelvavexSsiVisionJNI; getCPtr reads the handle, or 0 for null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IImageCaptureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageCaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageCaptureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
