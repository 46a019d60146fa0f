/*
 * Wraps a native extrinsic telescope-to-instrument image property. The static getContractProperty
 * fetches the matching contract property through JNI, and getImagingPropertyType maps the native
 * type code to an enum constant. Delete, also run by finalize, frees native memory only while this
 * wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;

public class IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy getContractProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy _this) {
    // Passing _this as well as its pointer keeps the wrapper reachable during the native call; a
    // null _this sends pointer 0.
    long ret = WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy.getCPtr(_this), _this);
    // Zero maps to null; a found property is wrapped without ownership, so this side never frees
    // it.
    return (ret == 0) ? null : new IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(ret, false);
  }

  /**
   * Runs delete when the wrapper is collected, so an owned native object is freed even if no
   * caller runs delete.
   */
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy) && (((IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ImagingPropertyTypeProxy getImagingPropertyType() {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getImagingPropertyType(swigCPtr, this));
  }

}
