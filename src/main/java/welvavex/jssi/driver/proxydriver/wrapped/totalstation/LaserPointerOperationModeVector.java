package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LaserPointerOperationModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /** @internal */
  public LaserPointerOperationModeVector(long cPtr, boolean cMemWillBeOwnedByUs) {
    swigCMemOwn = cMemWillBeOwnedByUs;
    swigCPtr = cPtr;
  }

  /** Create a new one. */
  public LaserPointerOperationModeVector() {
      this(WelvavexSsiTotalStationJNI.new_LaserPointerOperationModeVector(), true);
  }

  /** @internal */
  static public long getCPtr(LaserPointerOperationModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** Appends a value to the native vector.
      @internal */
  public void add(LaserPointerOperationModeProxy value) {
    WelvavexSsiTotalStationJNI.LaserPointerOperationModeVector_add(swigCPtr, this, value.swigValue());
  }

  /** Deletes the underlying JNI object.
      Note that the Vector will only be deleted if we are the owner of its memory.
      @internal */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LaserPointerOperationModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * @internalapi
   */
  public boolean equals(Object obj) {
	if ((obj instanceof LaserPointerOperationModeVector) && (swigCPtr == ((LaserPointerOperationModeVector) obj).swigCPtr)) {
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
  public LaserPointerOperationModeProxy get(int index) {
    return LaserPointerOperationModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.LaserPointerOperationModeVector_get(swigCPtr, this, index));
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
    return WelvavexSsiTotalStationJNI.LaserPointerOperationModeVector_size(swigCPtr, this);
  }
}
