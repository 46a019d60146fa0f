/*
 * Holds a time-estimate handle with an ownership flag. It exposes only the handle, or zero for a
 * null wrapper, and a delete that frees the handle once and only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class TimeEstimateProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TimeEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TimeEstimateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_TimeEstimateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
