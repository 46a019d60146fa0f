/*
 * Holds a native idle-data-changed listener by its address with an ownership flag, offering only
 * address lookup and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IIdleDataChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IIdleDataChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IIdleDataChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Once the address is 0, later calls skip both the native delete and the reset.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IIdleDataChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
