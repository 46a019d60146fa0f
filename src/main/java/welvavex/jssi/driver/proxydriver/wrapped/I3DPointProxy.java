/*
 * Wraps a native 3D point by address and records in swigCMemOwn whether delete() should free it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class I3DPointProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public I3DPointProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null point reaches native calls as pointer 0.
   */
  public static long getCPtr(I3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_I3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
