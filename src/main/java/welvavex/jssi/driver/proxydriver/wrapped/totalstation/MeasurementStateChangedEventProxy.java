/*
 * Java handle to a native event that carries a measurement state. The state passes in as its int
 * code when constructing, and comes back through swigToEnum when read. Ownership, one-time
 * deletion through delete and finalize, and pointer-based equality work as in the other wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MeasurementStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public MeasurementStateChangedEventProxy(MeasurementStateProxy measStat) {
    // The created native event is owned by this wrapper and freed by delete.
    this(WelvavexSsiTotalStationJNI.new_MeasurementStateChangedEventProxy(measStat.swigValue()), true);
  }

  public static long getCPtr(MeasurementStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({ "deprecation", "unused" })
  public void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free, so finalize after an explicit delete
   * frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MeasurementStateProxy getMeasurementState() {
    // Reads the state code from the native event on each call rather than caching it.
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementStateChangedEventProxy_getMeasurementState(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementStateChangedEventProxy) {
      equal = ((MeasurementStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
