/*
 * Wraps a native next-service-date info object and reads its value as a Java long through JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class INextServiceDateInfoProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public INextServiceDateInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(INextServiceDateInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only an owned object, and only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_INextServiceDateInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The long is passed back unchanged, with no conversion or checking here.
   */
  public long getValue() {
    return WelvavexSsiTotalStationJNI.INextServiceDateInfoProxy_getValue(swigCPtr, this);
  }
}
