/*
 * Wraps a native absolute-angles search parameter. Through JNI calls on the held address it sets
 * and reads a horizontal start angle, a horizontal stop angle and a vertical angle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterAbsoluteAnglesProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchParameterAbsoluteAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterAbsoluteAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterAbsoluteAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Setters pass the double to native code unchanged, and this class has no minimum or maximum
   * getters to check against.
   */
  public void setHorizontalStartAngle(double arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStartAngle(swigCPtr, this, arg0);
  }

  public void setHorizontalStopAngle(double arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStopAngle(swigCPtr, this, arg0);
  }

  public void setVerticalAngle(double arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setVerticalAngle(swigCPtr, this, arg0);
  }

  /**
   * Getters read back from the native object, so they show whatever it stored after the setters
   * ran.
   */
  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Nothing in Java relates the start and stop angles; they are stored and read separately.
   */
  public double getHorizontalStartAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStartAngle(swigCPtr, this);
  }

  public double getHorizontalStopAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStopAngle(swigCPtr, this);
  }
}
