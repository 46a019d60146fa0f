/*
 * Wraps a native vector of CameraInformationProxy values via WelvavexSsiVisionJNI, holding only an
 * address and an ownership flag. Elements travel as ints: add passes swigValue and get turns the
 * result back with swigToEnum. Equality and hash codes come from the address, so two wrappers of
 * one native vector are equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CameraInformationVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CameraInformationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public CameraInformationVector() {
    this(WelvavexSsiVisionJNI.new_CameraInformationVector(), true);
  }

  public static long getCPtr(CameraInformationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(CameraInformationProxy cameraInformationProxy) {
    WelvavexSsiVisionJNI.CameraInformationVector_add(swigCPtr, this, cameraInformationProxy.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only for owning wrappers; the flag is cleared first, so a repeat call cannot reach
        // this line.
        WelvavexSsiVisionJNI.delete_CameraInformationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof CameraInformationVector) && (((CameraInformationVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public CameraInformationProxy get(int i) {
    return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.CameraInformationVector_get(swigCPtr, this, i));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.CameraInformationVector_size(swigCPtr, this);
  }

}
