/*
 * Holds the address of a native country code vector and whether this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CountryCodeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CountryCodeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CountryCodeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native vector only when this wrapper owns it, and clears ownership before that call.
   * It then zeroes the pointer, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CountryCodeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
