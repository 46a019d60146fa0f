/*
 * Holds the address of a native display element and a flag for whether it owns it, with no
 * accessors beyond address lookup and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDisplayElementProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IDisplayElementProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, otherwise the stored address, which is also 0 after delete.
   */
  public static long getCPtr(IDisplayElementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDisplayElementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
