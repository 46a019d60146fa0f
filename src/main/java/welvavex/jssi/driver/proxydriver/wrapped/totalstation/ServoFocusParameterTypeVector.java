/*
 * Java handle on a native list of servo focus parameter type enum values, stored natively as ints.
 * add sends value.swigValue() and get decodes the stored int with
 * ServoFocusParameterTypeProxy.swigToEnum, so both directions depend on that enum's numbering
 * matching native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ServoFocusParameterTypeVector {
  public ServoFocusParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ServoFocusParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_ServoFocusParameterTypeVector(), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ServoFocusParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns 0 for null, letting callers pass a missing list as a null native pointer.
   */
  public static long getCPtr(ServoFocusParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof ServoFocusParameterTypeVector) && ((ServoFocusParameterTypeVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A null value fails at value.swigValue() before anything reaches native code.
   */
  public void add(ServoFocusParameterTypeProxy value) {
    WelvavexSsiTotalStationJNI.ServoFocusParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public ServoFocusParameterTypeProxy get(int index) {
    return ServoFocusParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ServoFocusParameterTypeVector_get(swigCPtr, this, index));
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.ServoFocusParameterTypeVector_size(swigCPtr, this);
  }

}
