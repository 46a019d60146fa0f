/*
 * Wraps a native relative-angles search parameter. Callers set and read a horizontal and a
 * vertical angle and can read each angle's minimum and maximum, all by JNI calls on the held
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterRelativeAnglesProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchParameterRelativeAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterRelativeAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterRelativeAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The angle is passed on unchanged; nothing here compares it with the limits returned below.
   */
  public void setHorizontalAngle(double arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_setHorizontalAngle(swigCPtr, this, arg0);
  }

  /**
   * The vertical setter likewise makes no check against getVerticalAngleMinimum or
   * getVerticalAngleMaximum.
   */
  public void setVerticalAngle(double arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_setVerticalAngle(swigCPtr, this, arg0);
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Each limit is fetched fresh from native code and none is cached, so the values reflect the
   * native object at call time.
   */
  public double getVerticalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngleMinimum(swigCPtr, this);
  }

  public double getVerticalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngleMaximum(swigCPtr, this);
  }

  /**
   * The horizontal limits go with setHorizontalAngle in the same way.
   */
  public double getHorizontalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngleMinimum(swigCPtr, this);
  }

  public double getHorizontalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngleMaximum(swigCPtr, this);
  }
}
