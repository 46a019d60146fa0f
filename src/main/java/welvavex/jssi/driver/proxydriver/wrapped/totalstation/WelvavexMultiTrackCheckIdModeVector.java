/*
 * Java handle to a native vector of WelvavexMultiTrackCheckIdModeProxy constants, which are kept
 * natively as int codes. add stores x.swigValue(), get turns the stored code back into a constant
 * with swigToEnum, and size reports the native count. The no-argument constructor allocates a
 * vector that this object owns, and delete, also run from finalize, frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WelvavexMultiTrackCheckIdModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public WelvavexMultiTrackCheckIdModeVector(long cPtr, boolean cMemoryOwn) {
     swigCMemOwn = cMemoryOwn;
     swigCPtr = cPtr;
  }

  public static long getCPtr(WelvavexMultiTrackCheckIdModeVector obj) {
     return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed after it, so a second
   * call finds 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WelvavexMultiTrackCheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
     if (obj instanceof WelvavexMultiTrackCheckIdModeVector) {
         return ((WelvavexMultiTrackCheckIdModeVector) obj).swigCPtr == swigCPtr;
     }
     return false;
  }

  public void finalize() {
      delete();
  }

  public WelvavexMultiTrackCheckIdModeVector() {
     this(WelvavexSsiTotalStationJNI.new_WelvavexMultiTrackCheckIdModeVector(), true);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_size(swigCPtr, this);
  }

  /**
   * The index is forwarded as is. A stored code other than 0 or 1 makes swigToEnum throw
   * IllegalArgumentException.
   */
  public WelvavexMultiTrackCheckIdModeProxy get(int i) {
    return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_get(swigCPtr, this, i));
  }

  public void add(WelvavexMultiTrackCheckIdModeProxy x) {
    WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_add(swigCPtr, this, x.swigValue());
  }

public int hashCode() {
         return (int) swigCPtr;
     }

}
