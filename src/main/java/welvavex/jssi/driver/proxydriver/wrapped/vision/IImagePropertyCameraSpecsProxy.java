/*
 * Wraps a native camera-specs image property for Java code. The constructor gives the parent the
 * upcast native pointer and keeps the exact one here. The static getContractProperty asks JNI for
 * a linked contract property, and delete, also run from finalize, frees native memory only while
 * this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.ICameraPropertyProxy;

public class IImagePropertyCameraSpecsProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyCameraSpecsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyCameraSpecsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ICameraPropertyProxy getContractProperty(IImagePropertyCameraSpecsProxy _this) {
    long ret = WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_getContractProperty(IImagePropertyCameraSpecsProxy.getCPtr(_this), _this);
    // A zero result means no property and maps to null; a found one is wrapped without ownership,
    // so deleting that wrapper never frees it.
    return (ret == 0) ? null : new ICameraPropertyProxy(ret, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyCameraSpecsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyCameraSpecsProxy) && (((IImagePropertyCameraSpecsProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
