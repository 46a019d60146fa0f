/*
 * Wraps a native exposure image property; getExposure returns its exposure object through JNI, and
 * delete, also run by finalize, frees native memory only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExposureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExposureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyExposureProxy) && (((IImagePropertyExposureProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public IExposureProxy getExposure() {
    long ret = WelvavexSsiVisionJNI.IImagePropertyExposureProxy_getExposure(swigCPtr, this);
    // A zero pointer becomes null; otherwise the wrapper is made without ownership, so deleting it
    // leaves the native exposure object alone.
    return (ret == 0) ? null : new IExposureProxy(ret, false);
  }

}
