/*
 * Reads the type of a native power source and offers static getters that return a battery or
 * external power view of it. Each static getter passes the source's handle and object to a native
 * lookup. It wraps a nonzero result in a non-owning proxy and returns null for zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IPowerSourceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPowerSourceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Maps the native int to PowerSourceTypeProxy via swigToEnum.
   */
  public PowerSourceTypeProxy getPowerSourceType() {
    return PowerSourceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IPowerSourceProxy_getPowerSourceType(swigCPtr, this));
  }

  public static IBatteryProxy getInternalBattery(IPowerSourceProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getInternalBattery(IPowerSourceProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IBatteryProxy(cPtr, false);
  }

  /**
   * Both battery getters return IBatteryProxy and differ only in the native function they call.
   */
  public static IBatteryProxy getRadioBattery(IPowerSourceProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getRadioBattery(IPowerSourceProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IBatteryProxy(cPtr, false);
  }

  public static IExternalPowerProxy getExternalPower(IPowerSourceProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getExternalPower(IPowerSourceProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IExternalPowerProxy(cPtr, false);
  }
}
