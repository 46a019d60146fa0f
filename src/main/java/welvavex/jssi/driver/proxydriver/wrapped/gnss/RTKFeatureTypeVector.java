/*
 * Wraps a native vector of feature-type values by holding its address and a flag saying whether
 * this object owns the native memory. add and get convert between RTKFeatureTypeProxy and its
 * integer value through WelvavexSsiGnssJNI, and delete frees the native vector when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKFeatureTypeVector {
  protected boolean swigCMemOwn;

  private long swigCPtr;

  public RTKFeatureTypeVector(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public RTKFeatureTypeVector() {
    this(WelvavexSsiGnssJNI.new_RTKFeatureTypeVector(), true);
  }

  /**
   * Returns 0 for null, so a caller can pass an absent vector as a null native pointer.
   */
  public static long getCPtr(RTKFeatureTypeVector vector) {
    return vector == null ? 0L : vector.swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.RTKFeatureTypeVector_size(this.swigCPtr, this);
  }

  public void add(RTKFeatureTypeProxy value) {
    WelvavexSsiGnssJNI.RTKFeatureTypeVector_add(this.swigCPtr, this, value.swigValue());
  }

  public RTKFeatureTypeProxy get(int n) {
    return RTKFeatureTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RTKFeatureTypeVector_get(this.swigCPtr, this, n));
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native delete and zeroes the pointer afterwards, so later calls
   * from code or from finalize free nothing twice.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RTKFeatureTypeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Two wrappers are equal when they hold the same native address, whatever their ownership
    // flags.
    return ((obj instanceof RTKFeatureTypeVector)) && (((RTKFeatureTypeVector)obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
