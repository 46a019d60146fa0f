/*
 * Reads the external power state of a native object and maps the returned int to
 * ExternalPowerStateProxy through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IExternalPowerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Instances handed out by IPowerSourceProxy.getExternalPower pass cMemoryOwn false, so calling
   * delete on those never frees the native object.
   */
  public IExternalPowerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExternalPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IExternalPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ExternalPowerStateProxy getExternalPowerState() {
    return ExternalPowerStateProxy.swigToEnum(WelvavexSsiCommonJNI.IExternalPowerProxy_getExternalPowerState(swigCPtr, this));
  }
}
