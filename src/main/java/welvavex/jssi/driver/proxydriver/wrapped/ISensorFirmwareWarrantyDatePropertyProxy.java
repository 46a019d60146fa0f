/*
 * Reads a long value from a native sensor property object.
 * ISensorPropertyProxy.getSensorFirmwareWarrantyDateProperty hands these out without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorFirmwareWarrantyDatePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISensorFirmwareWarrantyDatePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorFirmwareWarrantyDatePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorFirmwareWarrantyDatePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the long exactly as the native getter produces it. No date conversion is done in Java.
   */
  public long getValue() {
    return WelvavexSsiCommonJNI.ISensorFirmwareWarrantyDatePropertyProxy_getValue(swigCPtr, this);
  }
}
