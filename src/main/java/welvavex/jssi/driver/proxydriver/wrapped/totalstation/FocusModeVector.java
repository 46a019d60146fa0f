/*
 * Wraps a native vector of focus mode codes addressed by swigCPtr, sending each FocusModeProxy as
 * its integer code and turning codes read back into constants through FocusModeProxy.swigToEnum.
 * swigCMemOwn decides whether delete frees the native vector; delete acts at most once, zeroes the
 * handle and is also run by finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class FocusModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FocusModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public FocusModeVector() {
    this(WelvavexSsiTotalStationJNI.new_FocusModeVector(), true);
  }

  /**
   * Yields 0 for null, so a missing vector crosses to native code as a zero handle.
   */
  public static long getCPtr(FocusModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FocusModeVector)
      equal = (((FocusModeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Ownership is cleared before the native free, so a second call finds a zero handle and does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_FocusModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(FocusModeProxy value) {
    WelvavexSsiTotalStationJNI.FocusModeVector_add(swigCPtr, this, value.swigValue());
  }

  public FocusModeProxy get(int n) {
    // The native side returns an integer code that FocusModeProxy.swigToEnum turns back into a
    // constant.
    return FocusModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.FocusModeVector_get(swigCPtr, this, n));
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.FocusModeVector_size(swigCPtr, this);
  }

}
