/*
 * Wraps a native pointer with an ownership flag. It reads one enum setting through native code,
 * and delete() frees only owned instances.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationGnssProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IRadioConfigurationGnssProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationGnssProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationGnssProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RadioProtocolTypeProxy getRadioProtocol() {
    // Native code returns an int, and RadioProtocolTypeProxy.swigToEnum maps it to the enum
    // constant.
    return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getRadioProtocol(swigCPtr, this));
  }
}
