/*
 * Java handle to a native vector of TurnToFeatureTypeProxy values, which are stored natively as
 * their int codes. add passes x.swigValue(), get maps a stored code back through swigToEnum, and
 * size reports the native count. The no-argument constructor allocates a vector that this object
 * owns, and delete frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TurnToFeatureTypeVector(long cPtr, boolean cMemoryOwn) {
     swigCMemOwn = cMemoryOwn;
     swigCPtr = cPtr;
  }

  public static long getCPtr(TurnToFeatureTypeVector obj) {
     return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
     if (obj instanceof TurnToFeatureTypeVector) {
         return ((TurnToFeatureTypeVector) obj).swigCPtr == swigCPtr;
     }
     return false;
  }

  public void finalize() {
      delete();
  }

  public TurnToFeatureTypeVector() {
     this(WelvavexSsiTotalStationJNI.new_TurnToFeatureTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_size(swigCPtr, this);
  }

  /**
   * The index is passed through unchanged. A stored code that matches no declared constant makes
   * swigToEnum throw IllegalArgumentException.
   */
  public TurnToFeatureTypeProxy get(int i) {
    return TurnToFeatureTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_get(swigCPtr, this, i));
  }

  public void add(TurnToFeatureTypeProxy x) {
    WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_add(swigCPtr, this, x.swigValue());
  }

public int hashCode() {
         return (int) swigCPtr;
     }

}
