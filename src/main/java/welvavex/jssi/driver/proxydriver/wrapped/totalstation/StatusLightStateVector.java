/*
 * Reads a native sequence of status light states: size returns the element count and get converts
 * the code at an index into a StatusLightStateProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightStateVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StatusLightStateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StatusLightStateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightStateVector_size(swigCPtr, this);
  }

  /**
   * An element code with no matching constant makes StatusLightStateProxy.swigToEnum throw
   * IllegalArgumentException.
   */
  public StatusLightStateProxy get(int arg0) {
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightStateVector_get(swigCPtr, this, arg0));
  }
}
