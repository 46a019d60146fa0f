/*
 * Wraps a startup-configuration interface handle: it checks and lists supported startup modes, and
 * sets or reads the current one. Modes travel as integers, sent with swigValue and turned back
 * with StartupModeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiStartupConfigurationProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiStartupConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiStartupConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiStartupConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isSupported(StartupModeProxy arg0) {
    return WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_isSupported(swigCPtr, this, arg0.swigValue());
  }

  public StartupModeVector listSupportedStartupModes() {
    long cPtr = WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_listSupportedStartupModes(swigCPtr, this);
    // The vector wrapper does not own its handle, so deleting it frees nothing.
    return (cPtr == 0) ? null : new StartupModeVector(cPtr, false);
  }

  public void setStartupMode(StartupModeProxy arg0) {
    // Passing null fails with NullPointerException at swigValue before any call is made.
    WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_setStartupMode(swigCPtr, this, arg0.swigValue());
  }

  public StartupModeProxy getStartupMode() {
    // StartupModeProxy declares no constants, so swigToEnum throws IllegalArgumentException for
    // any value returned here.
    return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getStartupMode(swigCPtr, this));
  }
}
