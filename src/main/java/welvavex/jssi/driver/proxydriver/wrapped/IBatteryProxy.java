/*
 * Reads battery level and states from a native battery object held by address. Each getter passes
 * the pointer and this object to a native call. The two state getters convert the returned integer
 * through swigToEnum of their state class.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IBatteryProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IBatteryProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the native integer unchanged, with no range check.
   */
  public int getLevel() {
    return WelvavexSsiCommonJNI.IBatteryProxy_getLevel(swigCPtr, this);
  }

  public BatteryStateProxy getBatteryState() {
    return BatteryStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryState(swigCPtr, this));
  }

  public BatteryChargingStateProxy getBatteryChargingState() {
    return BatteryChargingStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryChargingState(swigCPtr, this));
  }
}
