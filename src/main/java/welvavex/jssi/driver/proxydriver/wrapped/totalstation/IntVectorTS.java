/*
 * Wraps a native list of int values. It can be created empty and owned, then filled with add,
 * measured with size and read by index with get. Ints cross the JNI boundary by value, so no
 * element wrappers or element ownership are involved.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IntVectorTS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IntVectorTS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntVectorTS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public IntVectorTS() {
    // The new native vector is owned, so delete or finalize frees it, and does so only once.
    this(WelvavexSsiTotalStationJNI.new_IntVectorTS(), true);
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IntVectorTS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void add(int arg0) {
    WelvavexSsiTotalStationJNI.IntVectorTS_add(swigCPtr, this, arg0);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IntVectorTS_size(swigCPtr, this);
  }

  /**
   * The index is an int while size reports a long, so callers narrow the size before using it as
   * an index.
   */
  public int get(int arg0) {
    return WelvavexSsiTotalStationJNI.IntVectorTS_get(swigCPtr, this, arg0);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IntVectorTS)
      && (((IntVectorTS) obj).swigCPtr == swigCPtr);
  }

}
