/*
 * Wraps a native runtime-info object and reads its value as a Java long through JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeInfoProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IRuntimeInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRuntimeInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IRuntimeInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the native value as it is; nothing here checks or converts it.
   */
  public long getValue() {
    return WelvavexSsiTotalStationJNI.IRuntimeInfoProxy_getValue(swigCPtr, this);
  }
}
