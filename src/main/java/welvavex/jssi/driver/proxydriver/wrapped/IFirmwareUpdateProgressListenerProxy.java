/*
 * Keeps a native progress listener handle, with no Java-callable methods beyond handle access and
 * release.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFirmwareUpdateProgressListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IFirmwareUpdateProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFirmwareUpdateProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that two threads calling delete cannot both reach the native free. Non-owning
   * proxies only drop the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFirmwareUpdateProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
