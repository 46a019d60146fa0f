/*
 * Reads a string property of a native sensor object. Instances come from
 * ISensorPropertyProxy.getSensorFirmwareProperty without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorFirmwarePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISensorFirmwarePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorFirmwarePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorFirmwarePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Forwards the handle and this proxy to the native getter. Once delete has run, the handle
   * passed here is 0.
   */
  public String getValue() {
    return WelvavexSsiCommonJNI.ISensorFirmwarePropertyProxy_getValue(swigCPtr, this);
  }
}
