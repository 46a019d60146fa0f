/*
 * Holds a GNSS observation container handle from WelvavexSsiGnssJNI with an ownership flag.
 * getCPtr returns the handle or zero for null, and delete frees it at most once when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class GNSSObservationContainerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public GNSSObservationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GNSSObservationContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_GNSSObservationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
