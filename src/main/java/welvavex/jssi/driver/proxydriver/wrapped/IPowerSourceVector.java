/*
 * Gives indexed read access to a native list of power sources: size reports the count, and get
 * wraps one element.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IPowerSourceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPowerSourceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiCommonJNI.IPowerSourceVector_size(swigCPtr, this);
  }

  /**
   * The index reaches the native side unchecked. The returned proxy does not own its element, so
   * calling its delete never triggers a native delete of that element.
   */
  public IPowerSourceProxy get(int arg0) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceVector_get(swigCPtr, this, arg0);
    return (cPtr == 0) ? null : new IPowerSourceProxy(cPtr, false);
  }
}
