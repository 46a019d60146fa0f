/*
 * Wraps a native service-required value and reads it as a boolean through the JNI layer. Ownership
 * and delete follow the same pattern as the other wrappers in this package.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceRequiredInfoProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IServiceRequiredInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServiceRequiredInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The first call frees the native object only if this wrapper owns it; later calls find address
   * 0 and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceRequiredInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean getValue() {
    // Passes the stored address unchanged, so this gives a meaningful result only before delete
    // has zeroed it.
    return WelvavexSsiTotalStationJNI.IServiceRequiredInfoProxy_getValue(swigCPtr, this);
  }
}
