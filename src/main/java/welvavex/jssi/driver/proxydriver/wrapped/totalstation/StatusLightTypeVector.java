/*
 * Reads a native sequence of status light types by index, with size giving the count as a long and
 * get returning StatusLightTypeProxy constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightTypeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StatusLightTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StatusLightTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightTypeVector_size(swigCPtr, this);
  }

  /**
   * The index is an int while size returns a long; the native code is converted by
   * StatusLightTypeProxy.swigToEnum, which throws IllegalArgumentException for unknown codes.
   */
  public StatusLightTypeProxy get(int arg0) {
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightTypeVector_get(swigCPtr, this, arg0));
  }
}
