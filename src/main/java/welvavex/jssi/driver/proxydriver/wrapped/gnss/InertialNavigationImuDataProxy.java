/*
 * Read-only view of IMU data behind a handle. Each getter passes the handle and this object to a
 * WelvavexSsiGnssJNI call and returns the double as received, so units and ranges are set by the
 * called side. delete releases the handle only when owned, then zeroes it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class InertialNavigationImuDataProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public InertialNavigationImuDataProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InertialNavigationImuDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Call the getters before delete. They pass whatever handle is stored, and after delete that is
   * 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_InertialNavigationImuDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double GetPitch() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetPitch(swigCPtr, this);
  }

  public double GetRoll() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetRoll(swigCPtr, this);
  }

  public double GetYaw() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetYaw(swigCPtr, this);
  }

  public double GetTiltX() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTiltX(swigCPtr, this);
  }

  public double GetTiltY() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTiltY(swigCPtr, this);
  }

  /**
   * GetTilt, GetTiltX and GetTiltY are separate calls, each reading the current native state on
   * its own.
   */
  public double GetTilt() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTilt(swigCPtr, this);
  }

  public double GetTiltDistance() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTiltDistance(swigCPtr, this);
  }
}
