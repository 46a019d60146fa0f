/*
 * Java handle on a native list of search parameter type enum values. Elements cross the native
 * boundary as ints: add sends swigValue() and get maps the returned int back with swigToEnum, so
 * both sides must agree on the numbering.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterTypeVector {
  public SearchParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Creates an empty native list and owns it, so delete or finalize frees it.
   */
  public SearchParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_SearchParameterTypeVector(), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  /**
   * Clearing swigCMemOwn before the native call and zeroing swigCPtr after it make repeat calls do
   * nothing, and synchronized keeps two threads from freeing the same pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(SearchParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof SearchParameterTypeVector) && ((SearchParameterTypeVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    // Truncates the address to 32 bits, so unequal wrappers may share a hash, while equal ones
    // always do since equals compares the full address.
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(SearchParameterTypeProxy value) {
    WelvavexSsiTotalStationJNI.SearchParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public SearchParameterTypeProxy get(int index) {
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchParameterTypeVector_get(swigCPtr, this, index));
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.SearchParameterTypeVector_size(swigCPtr, this);
  }

}
