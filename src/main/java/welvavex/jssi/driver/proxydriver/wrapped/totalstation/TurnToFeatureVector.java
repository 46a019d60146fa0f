/*
 * Wraps a native vector of ITurnToFeatureProxy elements behind a raw address and an ownership
 * flag, with every operation delegated to WelvavexSsiTotalStationJNI. The no-argument constructor
 * allocates an owned vector; delete frees it at most once and zeroes the address, and finalize
 * calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TurnToFeatureVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TurnToFeatureVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToFeatureVector(), true);
  }

  public static long getCPtr(TurnToFeatureVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(ITurnToFeatureProxy iTurnToFeatureProxy) {
    WelvavexSsiTotalStationJNI.TurnToFeatureVector_add(swigCPtr, this, ITurnToFeatureProxy.getCPtr(iTurnToFeatureProxy), iTurnToFeatureProxy);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof TurnToFeatureVector) && (((TurnToFeatureVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public ITurnToFeatureProxy get(int i) {
    long cFirstLevel = WelvavexSsiTotalStationJNI.TurnToFeatureVector_get(swigCPtr, this, i);
    // A zero address yields null; other elements are wrapped with ownership false, so deleting
    // that wrapper frees nothing.
    return cFirstLevel == 0 ? null : new ITurnToFeatureProxy(cFirstLevel, false);
  }

  public int hashCode() {
    // Truncates the address to int so hash codes agree with the address-based equals.
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureVector_size(swigCPtr, this);
  }

}
