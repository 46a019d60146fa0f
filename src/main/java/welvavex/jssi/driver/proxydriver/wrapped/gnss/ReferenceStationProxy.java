/*
 * Wraps a native reference station made of coordinates, a name, an int id, an antenna height and,
 * optionally, advanced base data. The five-argument constructor supplies that data and the
 * four-argument one leaves it out. hasAdvancedBaseData reports whether the native station carries
 * it. The coordinate and advanced-data getters return new owning wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationProxy {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public ReferenceStationProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Nested objects cross as handles through getCPtr, which yields 0 for a null argument.
   */
  public ReferenceStationProxy(CoordinatesProxy coordinates, String name, int id, double antennaHeight, AdvancedBaseDataProxy advancedBaseData) {
    this(WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_0(CoordinatesProxy.getCPtr(coordinates), coordinates, name, id, antennaHeight, AdvancedBaseDataProxy.getCPtr(advancedBaseData), advancedBaseData), true);
  }
  
  public ReferenceStationProxy(CoordinatesProxy coordinates, String name, int id, double antennaHeight) {
    this(WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_1(CoordinatesProxy.getCPtr(coordinates), coordinates, name, id, antennaHeight), true);
  }
  
  /**
   * Copies the native station of other, and the new wrapper owns the copy.
   */
  public ReferenceStationProxy(ReferenceStationProxy other) {
    this(WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_2(getCPtr(other), other), true);
  }
  
  public static long getCPtr(ReferenceStationProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Clears the owning flag before the native delete, so the station is freed at most once.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReferenceStationProxy(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReferenceStationProxy) && ((ReferenceStationProxy)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public AdvancedBaseDataProxy getAdvancedBaseData() {
    // The returned wrapper owns its handle and frees it on delete or finalize.
    return new AdvancedBaseDataProxy(WelvavexSsiGnssJNI.ReferenceStationProxy_getAdvancedBaseData(this.swigCPtr, this), true);
  }
  
  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getAntennaHeight(this.swigCPtr, this);
  }
  
  public CoordinatesProxy getCoordinates() {
    // The returned coordinates wrapper owns its handle, so its own delete or finalize frees it.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ReferenceStationProxy_getCoordinates(this.swigCPtr, this), true);
  }
  
  public int getID() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getID(this.swigCPtr, this);
  }
  
  public String getName() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getName(this.swigCPtr, this);
  }
  
  public boolean hasAdvancedBaseData() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_hasAdvancedBaseData(this.swigCPtr, this);
  }
  
  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
