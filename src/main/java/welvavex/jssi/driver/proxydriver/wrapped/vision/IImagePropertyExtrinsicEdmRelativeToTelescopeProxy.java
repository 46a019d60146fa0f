/*
 * Wraps a native extrinsic EDM-to-telescope image property. The static getContractProperty fetches
 * the matching contract property through JNI, and getImagingPropertyType turns the native type
 * code into an enum constant. Delete, also run by finalize, frees native memory only while this
 * wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy;

public class IImagePropertyExtrinsicEdmRelativeToTelescopeProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicEdmRelativeToTelescopeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The parent holds the upcast pointer and this field holds the one passed in; the native calls
    // of this class use the latter.
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicEdmRelativeToTelescopeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IExtrinsicEdmRelativeToTelescopeImagePropertyProxy getContractProperty(IImagePropertyExtrinsicEdmRelativeToTelescopeProxy _this) {
    long ret = WelvavexSsiVisionJNI.IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_getContractProperty(IImagePropertyExtrinsicEdmRelativeToTelescopeProxy.getCPtr(_this), _this);
    return (ret == 0) ? null : new IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(ret, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After the first call the pointer is zero, so later calls only reach super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicEdmRelativeToTelescopeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyExtrinsicEdmRelativeToTelescopeProxy) && (((IImagePropertyExtrinsicEdmRelativeToTelescopeProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ImagingPropertyTypeProxy getImagingPropertyType() {
    // The native call returns an int code that swigToEnum turns into the matching enum constant.
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_getImagingPropertyType(swigCPtr, this));
  }

}
