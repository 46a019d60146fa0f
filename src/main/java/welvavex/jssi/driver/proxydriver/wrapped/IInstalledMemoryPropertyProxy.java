/*
 * Reads one long value from a native property object.
 * ISensorPropertyProxy.getInstalledMemoryProperty creates these proxies without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IInstalledMemoryPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IInstalledMemoryPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInstalledMemoryPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInstalledMemoryPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The long comes straight from the native getter. No unit conversion happens on the Java side.
   */
  public long getValue() {
    return WelvavexSsiCommonJNI.IInstalledMemoryPropertyProxy_getValue(swigCPtr, this);
  }
}
