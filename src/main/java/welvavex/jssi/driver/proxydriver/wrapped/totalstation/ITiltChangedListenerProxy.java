/*
 * Wraps a native address plus an ownership flag. getCPtr maps a null proxy to 0, and delete clears
 * the flag before the native free and then zeroes the address, so a second call cannot free twice.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITiltChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
