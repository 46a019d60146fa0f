/*
 * Keeps a native pointer plus an ownership flag. delete() clears the flag before calling the
 * native deleter and then zeroes the pointer, so a second call finds nothing to free.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICorrectionDataSourceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
