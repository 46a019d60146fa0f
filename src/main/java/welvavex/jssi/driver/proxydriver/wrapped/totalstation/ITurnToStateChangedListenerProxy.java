/*
 * Wraps a native turn-to listener object behind a Java object that keeps its native address and a
 * flag saying whether Java owns that memory. The no-argument constructor allocates the native
 * object and then registers this Java instance with it as a director through the JNI class.
 * turnToStateChanged forwards both the event's native address and the event object. delete frees
 * native memory only when owned, and the ownership methods change that flag on the Java and native
 * sides together.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToStateChangedListenerProxy {
  /**
   * Native address of the wrapped object; it becomes 0 after delete, and hashCode and equals
   * compare only this value.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ITurnToStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ITurnToStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public ITurnToStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITurnToStateChangedListenerProxy(), true);
    // The director connection has to come after this(...), because it passes the swigCPtr and
    // swigCMemOwn values that call has just set.
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Clearing the flag before the native delete and then zeroing the address means a second call,
    // from finalize or an explicit delete, does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void turnToStateChanged(TurnToStateChangedEventProxy turnToStateChangedEvent) {
    // A null event is passed as address 0, because getCPtr maps null to 0.
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_turnToStateChanged(swigCPtr, this, TurnToStateChangedEventProxy.getCPtr(turnToStateChangedEvent), turnToStateChangedEvent);
  }
  
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ITurnToStateChangedListenerProxy)
      && (((ITurnToStateChangedListenerProxy) obj).swigCPtr == swigCPtr);
  }
}
