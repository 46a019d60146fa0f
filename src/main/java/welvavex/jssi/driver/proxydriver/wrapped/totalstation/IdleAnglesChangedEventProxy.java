package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

/**
 * Wraps a native idle-angles event that is built from a SphericalAnglesProxy and gives its angles
 * back on request. Construction from angles creates an owned native event, and delete frees it
 * once.
 */
public class IdleAnglesChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IdleAnglesChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IdleAnglesChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public IdleAnglesChangedEventProxy(SphericalAnglesProxy angles) {
    // The angles are passed both as a native address (0 when null) and as the Java object. The new
    // native event is owned by this wrapper.
    this(WelvavexSsiTotalStationJNI.new_IdleAnglesChangedEventProxy(SphericalAnglesProxy.getCPtr(angles), angles), true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IdleAnglesChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SphericalAnglesProxy getAngles() {
    // The returned wrapper is created with ownership false, so calling delete on it never frees
    // native memory.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IdleAnglesChangedEventProxy_getAngles(swigCPtr, this), false);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IdleAnglesChangedEventProxy)
      && (((IdleAnglesChangedEventProxy) obj).swigCPtr == swigCPtr);
  }
}
