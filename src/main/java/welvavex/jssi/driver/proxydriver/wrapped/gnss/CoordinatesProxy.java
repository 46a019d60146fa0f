/*
 * Wraps a coordinates handle from WelvavexSsiGnssJNI. The three-double constructor creates a new
 * one from latitude, longitude and height and owns it, so delete frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CoordinatesProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CoordinatesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public CoordinatesProxy(double latitude, double longitude, double height) {
    // Ownership is true, so this wrapper is responsible for releasing the new handle through
    // delete.
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy(latitude, longitude, height), true);
  }

  public static long getCPtr(CoordinatesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CoordinatesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
