/*
 * Wraps a native digital-zoom-step image property: getZoomStep reads the step through JNI, and
 * delete, also run by finalize, frees native memory only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyDigitalZoomStepProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyDigitalZoomStepProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyDigitalZoomStepProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyDigitalZoomStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so a repeat call, such as finalize after
        // an explicit delete, cannot free the same memory twice.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyDigitalZoomStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyDigitalZoomStepProxy) && (((IImagePropertyDigitalZoomStepProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.IImagePropertyDigitalZoomStepProxy_getZoomStep(swigCPtr, this);
  }

}
