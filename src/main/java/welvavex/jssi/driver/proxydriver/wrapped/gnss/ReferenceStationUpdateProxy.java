/*
 * Wraps a native update record built from one reference station, which is passed in as a handle.
 * getReferenceStation returns the station as a new owning wrapper. delete or finalize frees the
 * record only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationUpdateProxy {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public ReferenceStationUpdateProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public ReferenceStationUpdateProxy(ReferenceStationProxy referenceStation) {
    // A null station passes handle 0 to the native constructor.
    this(WelvavexSsiGnssJNI.new_ReferenceStationUpdateProxy(ReferenceStationProxy.getCPtr(referenceStation), referenceStation), true);
  }
  
  public static long getCPtr(ReferenceStationUpdateProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Frees at most once: the flag is cleared first and the handle is then zeroed.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReferenceStationUpdateProxy(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReferenceStationUpdateProxy) && ((ReferenceStationUpdateProxy)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public ReferenceStationProxy getReferenceStation() {
    return new ReferenceStationProxy(WelvavexSsiGnssJNI.ReferenceStationUpdateProxy_getReferenceStation(this.swigCPtr, this), true);
  }
  
  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
