/*
 * Wraps a native vector of display element type codes addressed by swigCPtr, sending each
 * DisplayElementTypeProxy as its integer code and turning codes read back into constants with
 * DisplayElementTypeProxy.swigToEnum. swigCMemOwn decides whether delete frees the native vector;
 * delete acts at most once, zeroes the handle and is also run by finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DisplayElementTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public DisplayElementTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_DisplayElementTypeVector(), true);
  }

  /**
   * Yields 0 for null, so a missing vector crosses to native code as a zero handle.
   */
  public static long getCPtr(DisplayElementTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof DisplayElementTypeVector)
      equal = (((DisplayElementTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Ownership is cleared before the native free, so a second call does nothing, and a non-owning
   * wrapper only drops its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_DisplayElementTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(DisplayElementTypeProxy value) {
    WelvavexSsiTotalStationJNI.DisplayElementTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public DisplayElementTypeProxy get(int n) {
    // A code that matches no constant makes swigToEnum throw IllegalArgumentException.
    return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.DisplayElementTypeVector_get(swigCPtr, this, n));
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.DisplayElementTypeVector_size(swigCPtr, this);
  }

}
