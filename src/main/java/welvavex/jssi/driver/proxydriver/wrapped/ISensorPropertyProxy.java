/*
 * Leads from one native sensor property handle to typed views of it: firmware, firmware warranty
 * date, name, model, serial number, installed memory and firmware update recommended. Each static
 * getter passes the source handle and proxy to its native lookup and returns null on a zero
 * result. Otherwise it wraps the handle in a proxy built with cMemoryOwn false. These views
 * therefore never free native memory in their own delete, and callers must null-check each result.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISensorPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null when the native lookup returns 0. The returned proxy's getValue yields a String.
   */
  public static ISensorFirmwarePropertyProxy getSensorFirmwareProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISensorFirmwarePropertyProxy(cPtr, false);
  }

  /**
   * The warranty date view exposes its value as a long, not as a date type.
   */
  public static ISensorFirmwareWarrantyDatePropertyProxy getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISensorFirmwareWarrantyDatePropertyProxy(cPtr, false);
  }

  public static ISensorNamePropertyProxy getSensorNameProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorNameProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISensorNamePropertyProxy(cPtr, false);
  }

  public static ISensorModelPropertyProxy getSensorModelProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorModelProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISensorModelPropertyProxy(cPtr, false);
  }

  /**
   * ISensorSerialNumberPropertyProxy is built here with the same handle and false arguments as the
   * other views.
   */
  public static ISensorSerialNumberPropertyProxy getSensorSerialNumberProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorSerialNumberProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ISensorSerialNumberPropertyProxy(cPtr, false);
  }

  public static IInstalledMemoryPropertyProxy getInstalledMemoryProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getInstalledMemoryProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IInstalledMemoryPropertyProxy(cPtr, false);
  }

  /**
   * The resulting view returns a boxed Boolean from getValue.
   */
  public static IFirmwareUpdateRecommendedPropertyProxy getFirmwareUpdateRecommendedProperty(ISensorPropertyProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getFirmwareUpdateRecommendedProperty(ISensorPropertyProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IFirmwareUpdateRecommendedPropertyProxy(cPtr, false);
  }
}
