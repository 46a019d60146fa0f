/*
 * Holds PanoramaExposureModeProxy values in a native list reached through WelvavexSsiVisionJNI.
 * Each element crosses as the enum's swigValue integer, and get rebuilds the constant with
 * swigToEnum. The native address is kept in swigCPtr. delete frees the list only when swigCMemOwn
 * is true, as it is for lists made by the no-argument constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaExposureModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaExposureModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PanoramaExposureModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native delete, so ownership is given up even if that call
      // fails.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaExposureModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal when they point at the same native list, even if only one owns it.
   */
  public boolean equals(Object obj) {
    return ((obj instanceof PanoramaExposureModeVector) && ((PanoramaExposureModeVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public PanoramaExposureModeProxy get(int index) {
    return PanoramaExposureModeProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaExposureModeVector_get(swigCPtr, this, index));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public PanoramaExposureModeVector() {
    this(WelvavexSsiVisionJNI.new_PanoramaExposureModeVector(), true);
  }

  public void add(PanoramaExposureModeProxy i) {
    WelvavexSsiVisionJNI.PanoramaExposureModeVector_add(swigCPtr, this, i.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.PanoramaExposureModeVector_size(swigCPtr, this);
  }

}
