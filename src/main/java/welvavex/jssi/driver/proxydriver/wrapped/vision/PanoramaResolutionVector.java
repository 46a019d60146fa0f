/*
 * Holds PanoramaResolutionProxy values in a native list. add passes each constant's integer value
 * to WelvavexSsiVisionJNI, get maps the integer at an index back to a constant, and size returns
 * the native count as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaResolutionVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native list. Pass cMemoryOwn true only if this wrapper should free the list
   * in delete.
   */
  public PanoramaResolutionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PanoramaResolutionVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaResolutionVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof PanoramaResolutionVector) && ((PanoramaResolutionVector)obj).swigCPtr == swigCPtr);
  }

  /**
   * Garbage collection frees an owned native list through delete, unless an explicit delete
   * already ran.
   */
  public void finalize() {
    delete();
  }

  public PanoramaResolutionProxy get(int index) {
    return PanoramaResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaResolutionVector_get(swigCPtr, this, index));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public PanoramaResolutionVector() {
    this(WelvavexSsiVisionJNI.new_PanoramaResolutionVector(), true);
  }

  public void add(PanoramaResolutionProxy i) {
    WelvavexSsiVisionJNI.PanoramaResolutionVector_add(swigCPtr, this, i.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.PanoramaResolutionVector_size(swigCPtr, this);
  }

}
