/*
 * Wraps a native 2D point by address, with a flag that says whether this wrapper frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class I2DPointProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public I2DPointProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(I2DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, and ownership is cleared before the native delete, so two threads cannot both
   * free the point. The pointer is zeroed even for a wrapper that does not own it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_I2DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
