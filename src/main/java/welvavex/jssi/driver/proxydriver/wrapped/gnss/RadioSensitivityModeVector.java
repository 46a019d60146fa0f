/*
 * Wraps a native vector of radio sensitivity modes held by a handle, and moves modes across as
 * their int codes. add sends swigValue, and get maps the returned code back with swigToEnum. The
 * default constructor owns its native vector, while the handle constructor owns it only when
 * cMemoryOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RadioSensitivityModeVector {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public RadioSensitivityModeVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public RadioSensitivityModeVector() {
    this(WelvavexSsiGnssJNI.new_RadioSensitivityModeVector(), true);
  }
  
  /**
   * Returns 0 for a null vector, so null can be passed through to native calls as a zero handle.
   */
  public static long getCPtr(RadioSensitivityModeVector vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }
  
  public void add(RadioSensitivityModeProxy mode) {
    WelvavexSsiGnssJNI.RadioSensitivityModeVector_add(this.swigCPtr, this, mode.swigValue());
  }
  
  /**
   * Clears the owning flag before freeing, so a later call or finalize does not free again. The
   * handle is zeroed even when it was not owned.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RadioSensitivityModeVector(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof RadioSensitivityModeVector) && ((RadioSensitivityModeVector)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Throws IllegalArgumentException if the native side returns a code that none of the four modes
   * carries.
   */
  public RadioSensitivityModeProxy get(int index) {
    return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiGnssJNI.RadioSensitivityModeVector_get(this.swigCPtr, this, index));
  }
  
  @Override
  public int hashCode() {
    // Uses the low 32 bits of the handle, matching equals, which compares handles rather than
    // contents.
    return (int)this.swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.RadioSensitivityModeVector_size(this.swigCPtr, this);
  }
}
