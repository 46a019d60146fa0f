/*
 * Holds a handle to a scanner frame-type sequence and whether this wrapper owns it. The
 * synchronized delete releases the handle only when owned, then sets it to 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class FrameTypeVectorScanner {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FrameTypeVectorScanner(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FrameTypeVectorScanner obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_FrameTypeVectorScanner(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
