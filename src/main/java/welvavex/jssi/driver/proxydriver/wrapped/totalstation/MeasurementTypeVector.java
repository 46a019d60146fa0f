/*
 * Java handle to a native vector of measurement type codes. Constants go in as int codes through
 * swigValue and come out through swigToEnum. The vector is freed in delete only when this wrapper
 * owns it, and delete runs at most once. equals and hashCode compare the native pointer alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MeasurementTypeVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public MeasurementTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_MeasurementTypeVector(), true);
  }

  public static long getCPtr(MeasurementTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({ "deprecation", "unused" })
  public void finalize() {
    delete();
  }

  /**
   * Zeroing the pointer after the optional native free makes a second delete do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementTypeVector_size(swigCPtr, this);
  }

  public void add(MeasurementTypeProxy elem) {
    WelvavexSsiTotalStationJNI.MeasurementTypeVector_add(swigCPtr, this, elem.swigValue());
  }

  public MeasurementTypeProxy get(int index) {
    // swigToEnum throws IllegalArgumentException if the stored code matches no constant. The index
    // passes unchanged to the native side.
    return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementTypeVector_get(swigCPtr, this, index));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementTypeVector) {
      equal = ((MeasurementTypeVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public int hashCode() {
    // Truncates the pointer to 32 bits, matching pointer-based equals.
    return (int) swigCPtr;
  }

}
