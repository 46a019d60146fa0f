/*
 * Keeps a handle to a sequence of 3D points plus an ownership flag. delete releases the handle
 * only if owned and zeroes it, so repeat calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class I3DPointVectorSCANNER {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public I3DPointVectorSCANNER(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(I3DPointVectorSCANNER obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_I3DPointVectorSCANNER(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
