/*
 * Keeps a handle to a scan resolution object plus an ownership flag. delete releases the handle
 * only if owned, then sets it to 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanResolutionProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IScanResolutionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IScanResolutionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
