/*
 * Keeps a handle to a resolution-type sequence and an ownership flag. delete releases the handle
 * only if owned and then zeroes it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ResolutionTypeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ResolutionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ResolutionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ResolutionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
