/*
 * Holds a handle to a Wi-Fi parameter list with an ownership flag. getCPtr gives the handle or
 * zero for null, and delete frees the handle once when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WifiParameterVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public WifiParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WifiParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_WifiParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
