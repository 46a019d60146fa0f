/*
 * Wraps a native tracking-state-changed event held as a raw pointer. The state constructor creates
 * the native event and owns it, and getTrackingState reads the stored state back as a
 * TrackingStateProxy constant. delete, also run from finalize, frees an owned event at most once
 * and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TrackingStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
     swigCMemOwn = cMemoryOwn;
     swigCPtr = cPtr;
  }

  public static long getCPtr(TrackingStateChangedEventProxy obj) {
     return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Repeat calls do nothing: ownership is cleared before the native delete and the pointer is
   * zeroed after it, so a later call or finalize finds 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
     if (obj instanceof TrackingStateChangedEventProxy) {
         return ((TrackingStateChangedEventProxy) obj).swigCPtr == swigCPtr;
     }
     return false;
  }

  public void finalize() {
      delete();
  }

  public TrackingStateChangedEventProxy(TrackingStateProxy state) {
     this(WelvavexSsiTotalStationJNI.new_TrackingStateChangedEventProxy(state.swigValue()), true);
  }

  public TrackingStateProxy getTrackingState() {
    return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingStateChangedEventProxy_getTrackingState(swigCPtr, this));
  }

/**
 * Equal pointers give equal hashes, which keeps this consistent with equals; the cast keeps only
 * the low 32 bits of the pointer.
 */
public int hashCode() {
         return (int) swigCPtr;
     }

}
