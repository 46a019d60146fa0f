/*
 * Wraps a native turning-state listener as a Java object that holds the native address and an
 * ownership flag. The no-argument constructor creates the native listener and connects this
 * instance to it as a director. onTurningStateChanged hands the event's native address and the
 * event object to the JNI layer. delete releases native memory at most once and only while owned,
 * and swigReleaseOwnership and swigTakeOwnership flip the flag on the Java side and report the
 * change to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurningStateChangedListenerProxy {
  /**
   * Zero means no native object is held: after delete, or when the object was built around a 0
   * address.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ITurningStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ITurningStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public ITurningStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITurningStateChangedListenerProxy(), true);
    // The call runs after the delegated constructor so that swigCPtr already holds the new native
    // address.
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native delete, so an owned object is freed at most once
        // even if delete runs again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurningStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void onTurningStateChanged(TurningStateChangedEventProxy turningStateChangedEvent) {
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_onTurningStateChanged(swigCPtr, this, TurningStateChangedEventProxy.getCPtr(turningStateChangedEvent), turningStateChangedEvent);
  }
  
  /**
   * Marks the object as not owned before delete, so only the address is cleared and no native
   * memory is freed.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ITurningStateChangedListenerProxy)
      && (((ITurningStateChangedListenerProxy) obj).swigCPtr == swigCPtr);
  }
}
