/*
 * Holds a handle and whether this object owns it; delete passes an owned handle to
 * WelvavexSsiVisionJNI once, after which the handle is 0 and further delete calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
