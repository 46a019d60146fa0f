/*
 * Wraps a handle to a pair of spherical angles and reads the horizontal and vertical angle as
 * doubles. Both are returned as received, with no unit conversion here.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SphericalAnglesProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SphericalAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SphericalAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // A zero handle is skipped, so repeated delete calls do nothing, and ownership is cleared
    // before the release call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SphericalAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getVerticalAngle(swigCPtr, this);
  }
}
