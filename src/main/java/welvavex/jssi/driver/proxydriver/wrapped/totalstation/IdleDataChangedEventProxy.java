/*
 * Wraps a native idle-data event that carries a TSObservationContainerProxy. Building it from a
 * container creates an owned native event, and getObservationContainer returns a non-owning
 * wrapper each time.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IdleDataChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IdleDataChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IdleDataChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public IdleDataChangedEventProxy(TSObservationContainerProxy observationContainer) {
    // A null container reaches the native constructor as address 0 through getCPtr.
    this(WelvavexSsiTotalStationJNI.new_IdleDataChangedEventProxy(TSObservationContainerProxy.getCPtr(observationContainer), observationContainer), true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IdleDataChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public TSObservationContainerProxy getObservationContainer() {
    // Each call creates a new Java wrapper. Because equals compares native addresses, two such
    // wrappers are equal whenever the native side returns the same address.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.IdleDataChangedEventProxy_getObservationContainer(swigCPtr, this), false);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IdleDataChangedEventProxy)
      && (((IdleDataChangedEventProxy) obj).swigCPtr == swigCPtr);
  }
}
