/*
 * Wraps a native vector of CaptureParameterTypeProxy values via WelvavexSsiVisionJNI. The default
 * constructor allocates an owned vector; the address constructor wraps an existing one and frees
 * it only when told it owns it. add and get convert elements to and from their int values, and
 * delete releases the native memory once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CaptureParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CaptureParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public CaptureParameterTypeVector() {
    this(WelvavexSsiVisionJNI.new_CaptureParameterTypeVector(), true);
  }

  public static long getCPtr(CaptureParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(CaptureParameterTypeProxy captureParameterTypeProxy) {
    WelvavexSsiVisionJNI.CaptureParameterTypeVector_add(swigCPtr, this, captureParameterTypeProxy.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_CaptureParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof CaptureParameterTypeVector) && (((CaptureParameterTypeVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public CaptureParameterTypeProxy get(int i) {
    // The index is passed straight to native code; swigToEnum maps the returned int back to a
    // constant.
    return CaptureParameterTypeProxy.swigToEnum(WelvavexSsiVisionJNI.CaptureParameterTypeVector_get(swigCPtr, this, i));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.CaptureParameterTypeVector_size(swigCPtr, this);
  }

}
