/*
 * Wraps a native vector of display elements addressed by swigCPtr; unlike the code vectors, it
 * stores element handles, passing each IDisplayElementProxy's handle together with the Java object
 * on add. get wraps a returned handle in a new IDisplayElementProxy created with the ownership
 * flag false, or returns null for a zero handle. swigCMemOwn decides whether delete frees the
 * native vector; delete acts at most once and is also run by finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DisplayElementVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public DisplayElementVector() {
    this(WelvavexSsiTotalStationJNI.new_DisplayElementVector(), true);
  }

  /**
   * Yields 0 for null, so a missing vector crosses to native code as a zero handle.
   */
  public static long getCPtr(DisplayElementVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof DisplayElementVector)
      equal = (((DisplayElementVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Ownership is cleared before the native free, so repeated calls free the vector at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_DisplayElementVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(IDisplayElementProxy value) {
    // Both the element's handle and the Java object are passed to the native add.
    WelvavexSsiTotalStationJNI.DisplayElementVector_add(swigCPtr, this, IDisplayElementProxy.getCPtr(value), value);
  }

  public IDisplayElementProxy get(int n) {
    long cPtr = WelvavexSsiTotalStationJNI.DisplayElementVector_get(swigCPtr, this, n);
    // A zero handle from native code becomes null instead of a wrapper.
    return (cPtr == 0) ? null : new IDisplayElementProxy(cPtr, false);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.DisplayElementVector_size(swigCPtr, this);
  }

}
