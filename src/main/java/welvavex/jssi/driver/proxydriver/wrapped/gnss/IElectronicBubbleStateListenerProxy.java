/*
 * Pairs a native pointer with an ownership flag. delete() frees the native side only for owned
 * instances.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IElectronicBubbleStateListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IElectronicBubbleStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Being static, this accepts a null wrapper and returns 0 instead of throwing.
   */
  public static long getCPtr(IElectronicBubbleStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IElectronicBubbleStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
