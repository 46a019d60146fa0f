/*
 * Reads a boolean property of a native sensor object.
 * ISensorPropertyProxy.getFirmwareUpdateRecommendedProperty hands out these proxies without
 * ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFirmwareUpdateRecommendedPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFirmwareUpdateRecommendedPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFirmwareUpdateRecommendedPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFirmwareUpdateRecommendedPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the boxed Boolean from the native call as is. Unboxing it assumes the native side
   * returned a non-null object.
   */
  public Boolean getValue() {
    return WelvavexSsiCommonJNI.IFirmwareUpdateRecommendedPropertyProxy_getValue(swigCPtr, this);
  }
}
