package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /** @internal */
  public MeasurementModeVector(long cPtr, boolean cMemWillBeOwnedByUs) {
    swigCMemOwn = cMemWillBeOwnedByUs;
    swigCPtr = cPtr;
  }

  /** Create a new one. */
  public MeasurementModeVector() {
      this(WelvavexSsiTotalStationJNI.new_MeasurementModeVector(), true);
  }

  /** @internal */
  static public long getCPtr(MeasurementModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** Appends a value to the native vector.
      @internal */
  public void add(MeasurementModeProxy value) {
    WelvavexSsiTotalStationJNI.MeasurementModeVector_add(swigCPtr, this, value.swigValue());
  }

  /** Deletes the underlying JNI object.
      Note that the Vector will only be deleted if we are the owner of its memory.
      @internal */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * @internalapi
   */
  public boolean equals(Object obj) {
	if ((obj instanceof MeasurementModeVector) && (swigCPtr == ((MeasurementModeVector) obj).swigCPtr)) {
		return true;
	}
	return false;
  }

  /** Deletes the underlying JNI object.
			@internal */
  public void finalize() {
    delete();
  }

   /**
   * @internalapi
   */
  public MeasurementModeProxy get(int index) {
    return MeasurementModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementModeVector_get(swigCPtr, this, index));
  }

   /**
   * @internalapi
   */
  public int hashCode() {
	return (int)swigCPtr;
  }

   /**
   * @internalapi
   */
  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementModeVector_size(swigCPtr, this);
  }
}
