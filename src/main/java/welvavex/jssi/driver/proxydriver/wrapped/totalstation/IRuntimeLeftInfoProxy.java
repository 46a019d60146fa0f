/*
 * Wraps a native runtime-left info object and reads its value as a Java long through a JNI call on
 * the held address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeLeftInfoProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IRuntimeLeftInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRuntimeLeftInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IRuntimeLeftInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the native result through unchanged, without conversion or validation.
   */
  public long getValue() {
    return WelvavexSsiTotalStationJNI.IRuntimeLeftInfoProxy_getValue(swigCPtr, this);
  }
}
