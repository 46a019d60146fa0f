/*
 * Wraps a native flip image property; getFlipType maps the native flip code to a FlipTypeProxy
 * constant, and delete, also run by finalize, frees native memory only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyFlipProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyFlipProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyFlipProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyFlipProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyFlipProxy(swigCPtr);
      }
      // The pointer is zeroed even when not owned, so any getter called after delete passes 0 to
      // JNI.
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyFlipProxy) && (((IImagePropertyFlipProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public FlipTypeProxy getFlipType() {
    return FlipTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyFlipProxy_getFlipType(swigCPtr, this));
  }

}
