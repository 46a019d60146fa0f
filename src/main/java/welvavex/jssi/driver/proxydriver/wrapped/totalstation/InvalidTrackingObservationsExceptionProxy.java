/*
 * A plain class, not a Throwable, despite its name; it holds a native address and an ownership
 * flag, and delete frees the native object only when owned before zeroing the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class InvalidTrackingObservationsExceptionProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public InvalidTrackingObservationsExceptionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InvalidTrackingObservationsExceptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InvalidTrackingObservationsExceptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
