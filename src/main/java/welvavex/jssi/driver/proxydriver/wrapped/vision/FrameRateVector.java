/*
 * Java handle around a native vector of frame-rate values, addressed by the pointer in swigCPtr.
 * The no-argument constructor allocates the vector through WelvavexSsiVisionJNI and takes
 * ownership of it. size, get and add forward the pointer, and they pass elements as FrameRateProxy
 * integer codes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FrameRateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FrameRateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FrameRateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public FrameRateVector() {
    this(WelvavexSsiVisionJNI.new_FrameRateVector(), true);
  }

  public long size() {
    return WelvavexSsiVisionJNI.FrameRateVector_size(swigCPtr, this);
  }

  public FrameRateProxy get(int n) {
    return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.FrameRateVector_get(swigCPtr, this, n));
  }

  public void add(FrameRateProxy x) {
    WelvavexSsiVisionJNI.FrameRateVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * Frees the native vector only if this handle owns it, then zeroes the pointer so that later
   * calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameRateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    // Two handles are equal when they wrap the same native address; hashCode truncates that
    // address to an int.
    return obj instanceof FrameRateVector && ((FrameRateVector) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
