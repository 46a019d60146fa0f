/*
 * Wraps a native green high-power laser collimation-error object. Its static lookup takes such an
 * error out of an instrument-error proxy and returns it as a plain ICollimationErrorProxy, which
 * can then be used to read the angles.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class IGreenHighPowerLaserCollimationErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IGreenHighPowerLaserCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IGreenHighPowerLaserCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null input is sent as address 0. A result of 0 gives null; otherwise the method returns a
   * borrowed ICollimationErrorProxy whose delete leaves the native object alone.
   */
  public static ICollimationErrorProxy getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCollimationErrorProxy_getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ICollimationErrorProxy(cPtr, false);
  }
}
