/*
 * Java handle to a native vector of measurement parameter type codes. Elements cross the boundary
 * as int codes through swigValue and come back through swigToEnum. swigCMemOwn decides whether
 * delete frees the native vector. delete runs at most once per pointer, and finalize calls it too.
 * equals and hashCode compare only the native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn true makes this wrapper responsible for freeing the native vector in delete.
   */
  public MeasurementParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public MeasurementParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_MeasurementParameterTypeVector(), true);
  }

  public static long getCPtr(MeasurementParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({ "deprecation", "unused" })
  public void finalize() {
    delete();
  }

  /**
   * Clears ownership and zeroes the pointer. A second delete, or finalize after an explicit
   * delete, then does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_size(swigCPtr, this);
  }

  public void add(MeasurementParameterTypeProxy elem) {
    WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_add(swigCPtr, this, elem.swigValue());
  }

  public MeasurementParameterTypeProxy get(int index) {
    return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_get(swigCPtr, this, index));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementParameterTypeVector) {
      equal = ((MeasurementParameterTypeVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public int hashCode() {
    // Uses the low 32 bits of the pointer, which keeps it consistent with equals comparing
    // pointers.
    return (int) swigCPtr;
  }

}
