/*
 * Wraps a native satellite container that is built empty, from a satellite vector, or as a copy of
 * another container. getSatellites returns a vector wrapper that never frees its handle. The
 * container frees its own native object when it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteContainerProxy {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public SatelliteContainerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public SatelliteContainerProxy() {
    this(WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_0(), true);
  }
  
  public SatelliteContainerProxy(ISatelliteVector satellites) {
    // A null vector passes handle 0 to the native constructor.
    this(WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_1(ISatelliteVector.getCPtr(satellites), satellites), true);
  }
  
  public SatelliteContainerProxy(SatelliteContainerProxy other) {
    this(WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_2(getCPtr(other), other), true);
  }
  
  public static long getCPtr(SatelliteContainerProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }
  
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteContainerProxy(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteContainerProxy) && ((SatelliteContainerProxy)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public ISatelliteVector getSatellites() {
    // Built with cMemoryOwn false, so deleting the returned vector only zeroes its handle.
    return new ISatelliteVector(WelvavexSsiGnssJNI.SatelliteContainerProxy_getSatellites(this.swigCPtr, this), false);
  }
  
  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
