/*
 * Wraps a native list of measurement methods stored as ints. add converts each constant with
 * swigValue, and get converts back with MeasurementMethodProxy.swigToEnum. The list made by the
 * no-argument constructor is owned and is freed by delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class MeasurementMethodVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public MeasurementMethodVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  public MeasurementMethodVector() {
    this(WelvavexSsiGnssJNI.new_MeasurementMethodVector(), true);
  }
  public static long getCPtr(MeasurementMethodVector obj) {
    return
            (obj == null) ? 0 : obj.swigCPtr;
  }
  /**
   * The constant is sent as its int value, so a null argument cannot be added.
   */
  public void add(welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodProxy argument)
  {WelvavexSsiGnssJNI.MeasurementMethodVector_add(swigCPtr, this, argument.swigValue());
  }
  /**
   * The int read at index is mapped back to its constant.
   */
  public welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodProxy get(int index) {return MeasurementMethodProxy.swigToEnum(WelvavexSsiGnssJNI.MeasurementMethodVector_get(swigCPtr, this, index));}
  public long size() {
    // The native element count is returned as a long.
    return WelvavexSsiGnssJNI.MeasurementMethodVector_size(swigCPtr, this);
  }
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The free happens only for an owned list, and the address is zeroed afterwards.
        WelvavexSsiGnssJNI.delete_MeasurementMethodVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementMethodVector)
      equal = (((MeasurementMethodVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  public int hashCode() {
    return (int)swigCPtr;
  }
  public void finalize() {
    delete();
  }
}
