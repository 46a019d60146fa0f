/*
 * Wraps a native intrinsic-distortion image property. The static getContractProperty fetches the
 * matching contract property through JNI from a wrapper's pointer. Delete, also run by finalize,
 * frees native memory only while this wrapper owns it, and equality and hashing follow the native
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicDistortionImagePropertyProxy;

public class IImagePropertyIntrinsicDistortionProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicDistortionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicDistortionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IIntrinsicDistortionImagePropertyProxy getContractProperty(IImagePropertyIntrinsicDistortionProxy _this) {
    long ret = WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_getContractProperty(IImagePropertyIntrinsicDistortionProxy.getCPtr(_this), _this);
    // Zero maps to null; a found property is wrapped without ownership, so deleting that wrapper
    // never frees it.
    return (ret == 0) ? null : new IIntrinsicDistortionImagePropertyProxy(ret, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership first means a repeat delete, for example from finalize, cannot free
        // the native object again.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicDistortionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyIntrinsicDistortionProxy) && (((IImagePropertyIntrinsicDistortionProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
