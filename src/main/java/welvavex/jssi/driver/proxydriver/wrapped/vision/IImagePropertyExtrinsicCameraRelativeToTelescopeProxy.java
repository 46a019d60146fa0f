/*
 * Wraps a native extrinsic camera-to-telescope image property. The static getContractProperty
 * fetches the matching contract property through JNI, and getImagingPropertyType maps the native
 * type code to an enum constant. Delete, also run by finalize, frees native memory only while this
 * wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy;

public class IImagePropertyExtrinsicCameraRelativeToTelescopeProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy obj) {
    // Gives 0 for a null wrapper, so getContractProperty called with null sends pointer 0 to JNI.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IExtrinsicCameraRelativeToTelescopeImagePropertyProxy getContractProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy _this) {
    long ret = WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy.getCPtr(_this), _this);
    // Zero maps to null; a found property is wrapped without ownership, so this side never frees
    // it.
    return (ret == 0) ? null : new IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(ret, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Equality is native identity: two wrappers are equal exactly when their pointers match,
    // whatever their ownership.
    return ((obj instanceof IImagePropertyExtrinsicCameraRelativeToTelescopeProxy) && (((IImagePropertyExtrinsicCameraRelativeToTelescopeProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ImagingPropertyTypeProxy getImagingPropertyType() {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getImagingPropertyType(swigCPtr, this));
  }

}
