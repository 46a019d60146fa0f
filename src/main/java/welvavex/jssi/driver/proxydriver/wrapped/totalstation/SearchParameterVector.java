/*
 * Java handle on a native list of search parameter objects held by pointer rather than by value.
 * add forwards the element's native address together with its wrapper, and get wraps whatever
 * address comes back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterVector {
  public SearchParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SearchParameterVector() {
    this(WelvavexSsiTotalStationJNI.new_SearchParameterVector(), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(SearchParameterVector obj) {
    // Returns 0 for null, which is how a missing list reaches native code as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof SearchParameterVector) && ((SearchParameterVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(ISearchParameterProxy value) {
    WelvavexSsiTotalStationJNI.SearchParameterVector_add(swigCPtr, this, ISearchParameterProxy.getCPtr(value), value);
  }

  public ISearchParameterProxy get(int index) {
    long f = WelvavexSsiTotalStationJNI.SearchParameterVector_get(swigCPtr, this, index);
    // A native null comes back as Java null; any other element gets a wrapper built with ownership
    // false.
    return (f == 0) ? null : new ISearchParameterProxy(f, false);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.SearchParameterVector_size(swigCPtr, this);
  }

}
