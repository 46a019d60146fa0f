/*
 * Wraps a native vector of WorkingModeProxy values through WelvavexSsiTotalStationJNI, storing
 * each element as its int value. add sends swigValue, get converts the returned int with
 * swigToEnum, and size reports the native count as a long. The owned vector is freed by delete or
 * finalize, whichever runs first.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WorkingModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public WorkingModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public WorkingModeVector() {
    this(WelvavexSsiTotalStationJNI.new_WorkingModeVector(), true);
  }

  public static long getCPtr(WorkingModeVector obj) {
    // Null maps to address zero, the same value delete leaves behind.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(WorkingModeProxy workingModeProxy) {
    WelvavexSsiTotalStationJNI.WorkingModeVector_add(swigCPtr, this, workingModeProxy.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WorkingModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof WorkingModeVector) && (((WorkingModeVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public WorkingModeProxy get(int i) {
    return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WorkingModeVector_get(swigCPtr, this, i));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WorkingModeVector_size(swigCPtr, this);
  }

}
