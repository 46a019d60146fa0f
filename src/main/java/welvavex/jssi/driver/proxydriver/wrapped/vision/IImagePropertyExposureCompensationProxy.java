/*
 * Wraps a native exposure-compensation image property whose getExposureValue returns a double read
 * through JNI; delete, also run by finalize, frees native memory only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureCompensationProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExposureCompensationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExposureCompensationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExposureCompensationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyExposureCompensationProxy) && (((IImagePropertyExposureCompensationProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the pointer: 0x100000005 hashes to 5, so distinct objects can
    // collide while equals still tells them apart.
    return (int)swigCPtr;
  }

  public double getExposureValue() {
    return WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_getExposureValue(swigCPtr, this);
  }

}
