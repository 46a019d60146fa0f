/*
 * Keeps a handle to a point format sequence and its ownership flag. delete releases it only when
 * owned and zeroes the handle afterwards.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class PointFormatTypeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PointFormatTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PointFormatTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_PointFormatTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
