package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Wrapper for a native vector of KnobSpeedModeProxy values. */
public class KnobSpeedModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /** Internal constructor for the JNI object.
      @param cPtr @internalapi
		  @param cMemWillBeOwnedByUs @internalapi 
  **/
  public KnobSpeedModeVector(long cPtr, boolean cMemWillBeOwnedByUs) {
    swigCMemOwn = cMemWillBeOwnedByUs;
    swigCPtr = cPtr;
  }

  /** Create a new one. */
  public KnobSpeedModeVector() {
      this(WelvavexSsiTotalStationJNI.new_KnobSpeedModeVector(), true);
  }

  /** Return the pointer to the C object.
      @internalapi 
  */
  static public long getCPtr(KnobSpeedModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** Appends a value to the native vector.
      @internalapi 
  */
  public void add(KnobSpeedModeProxy value) {
    WelvavexSsiTotalStationJNI.KnobSpeedModeVector_add(swigCPtr, this, value.swigValue());
  }

  /** Deletes the underlying JNI object.
      Note that the Vector will only be deleted if we are the owner of its memory.
      @internalapi 
  */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_KnobSpeedModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
    @internalapi */
  public boolean equals(Object obj) {
	if ((obj instanceof KnobSpeedModeVector) && (swigCPtr == ((KnobSpeedModeVector) obj).swigCPtr)) {
		return true;
	}
	return false;
  }

  /** Deletes the underlying JNI object.
			@internalapi 
  */
  public void finalize() {
    delete();
  }

	 /**
    @internalapi 
  */  
  public KnobSpeedModeProxy get(int index) {
    return KnobSpeedModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.KnobSpeedModeVector_get(swigCPtr, this, index));
  }

	 /**
    @internalapi 
  */ 
  public int hashCode() {
	return (int)swigCPtr;
  }

	 /**
    @internalapi 
  */ 
  public long size() {
    return WelvavexSsiTotalStationJNI.KnobSpeedModeVector_size(swigCPtr, this);
  }
}
