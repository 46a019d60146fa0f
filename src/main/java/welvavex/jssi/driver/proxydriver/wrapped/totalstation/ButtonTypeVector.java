/*
 * Wraps a native vector of button codes addressed by the handle swigCPtr, passing each
 * ButtonTypeProxy across as its integer code and turning codes read back into constants through
 * ButtonTypeProxy.swigToEnum. swigCMemOwn records whether this wrapper must free the native
 * vector; delete frees it at most once and zeroes the handle, and finalize calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ButtonTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ButtonTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ButtonTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_ButtonTypeVector(), true);
  }

  /**
   * Yields 0 for null, so a missing vector crosses to native code as a zero handle.
   */
  public static long getCPtr(ButtonTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ButtonTypeVector)
      equal = (((ButtonTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Ownership is cleared before the native free, so a second call finds the handle already 0 and
   * does nothing; a non-owning wrapper only forgets its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ButtonTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(ButtonTypeProxy value) {
    WelvavexSsiTotalStationJNI.ButtonTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public ButtonTypeProxy get(int n) {
    // Throws IllegalArgumentException if the native side returns a code that no constant carries.
    return ButtonTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ButtonTypeVector_get(swigCPtr, this, n));
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.ButtonTypeVector_size(swigCPtr, this);
  }

}
