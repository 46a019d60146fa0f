/*
 * Java handle to a native vector of measurement parameters. Elements are added by native pointer,
 * and read back as wrappers that do not own their element. Ownership of the vector itself follows
 * swigCMemOwn, and delete frees it at most once. Equality and hashing use only the native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MeasurementParameterVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public MeasurementParameterVector() {
    this(WelvavexSsiTotalStationJNI.new_MeasurementParameterVector(), true);
  }

  public static long getCPtr(MeasurementParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({ "deprecation", "unused" })
  public void finalize() {
    delete();
  }

  /**
   * Drops ownership before the native free and then zeroes the pointer, so repeated calls are
   * harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementParameterVector_size(swigCPtr, this);
  }

  public void add(IMeasurementParameterProxy elem) {
    // Passes the element's native pointer and the Java wrapper itself to the native call.
    WelvavexSsiTotalStationJNI.MeasurementParameterVector_add(swigCPtr, this, IMeasurementParameterProxy.getCPtr(elem), elem);
  }

  public IMeasurementParameterProxy get(int index) {
    // A zero pointer from the native side becomes null. Otherwise the element is wrapped with
    // ownership false, so deleting the returned wrapper leaves the element inside the vector
    // untouched.
    long cPtr = WelvavexSsiTotalStationJNI.MeasurementParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, false);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementParameterVector) {
      equal = ((MeasurementParameterVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
