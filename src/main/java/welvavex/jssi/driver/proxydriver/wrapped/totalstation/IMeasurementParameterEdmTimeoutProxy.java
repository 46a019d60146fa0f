/*
 * Wraps a native EDM-timeout measurement parameter as a subtype of IMeasurementParameterProxy,
 * with integer getters for the timeout and its limits and a setter, all over JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterEdmTimeoutProxy extends IMeasurementParameterProxy {
  /**
   * Kept apart from the base class's upcast address so that the timeout calls reach the derived
   * native object.
   */
  private transient long swigCPtr;

  public IMeasurementParameterEdmTimeoutProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMeasurementParameterEdmTimeoutProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Same order as the sibling subclass: the derived delete runs and clears ownership, and then the
   * base delete only resets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterEdmTimeoutProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getEdmTimeout() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_getEdmTimeout(swigCPtr, this);
  }

  public int getEdmTimeoutMinLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_getEdmTimeoutMinLimit(swigCPtr, this);
  }

  public int getEdmTimeoutMaxLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_getEdmTimeoutMaxLimit(swigCPtr, this);
  }

  /**
   * No limit check is made here; the int goes straight to native code.
   */
  public void setEdmTimeout(int arg0) {
    WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_setEdmTimeout(swigCPtr, this, arg0);
  }
}
