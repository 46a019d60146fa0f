/*
 * Wraps a power interface handle and returns the list of power sources and the current power
 * source. Both come back as non-owning wrappers, or null when the call yields a zero handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiPowerProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiPowerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public IPowerSourceVector getPowerSources() {
    long cPtr = WelvavexSsiCommonJNI.ISsiPowerProxy_getPowerSources(swigCPtr, this);
    // Ownership is false, so deleting the returned vector zeroes its handle without freeing what
    // this interface returned.
    return (cPtr == 0) ? null : new IPowerSourceVector(cPtr, false);
  }

  public IPowerSourceProxy getCurrentPowersource() {
    long cPtr = WelvavexSsiCommonJNI.ISsiPowerProxy_getCurrentPowersource(swigCPtr, this);
    return (cPtr == 0) ? null : new IPowerSourceProxy(cPtr, false);
  }
}
