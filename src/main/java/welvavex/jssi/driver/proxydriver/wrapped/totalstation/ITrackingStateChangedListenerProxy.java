/*
 * Keeps a native address with an ownership flag, both taken from the caller by the constructor;
 * delete calls the native destructor only when that flag is true, and afterwards leaves the
 * address at 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackingStateChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITrackingStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrackingStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackingStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
