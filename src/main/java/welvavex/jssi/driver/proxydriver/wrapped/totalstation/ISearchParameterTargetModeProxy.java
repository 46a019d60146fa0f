/*
 * Wraps a native target-mode search parameter, turning TargetModeProxy values into integers for
 * JNI and back again.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterTargetModeProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISearchParameterTargetModeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterTargetModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterTargetModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null arg0 throws a NullPointerException at swigValue() before any native call is made.
   */
  public void setTargetMode(TargetModeProxy arg0) {
    WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_setTargetMode(swigCPtr, this, arg0.swigValue());
  }

  /**
   * TargetModeProxy.swigToEnum maps the integer returned by native code.
   */
  public TargetModeProxy getTargetMode() {
    return TargetModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_getTargetMode(swigCPtr, this));
  }
}
