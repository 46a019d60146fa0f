/*
 * Wraps native log settings made of a session type and a set of log parameters keyed by parameter
 * type. Enum arguments cross to native code as their swigValue ints and come back through
 * swigToEnum. Parameters read back are wrapped without ownership, and delete frees the settings
 * only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public LogSettingsProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  public LogSettingsProxy(welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy argument) {
    // The session type is passed by its int value, and the settings created are owned by this
    // wrapper.
    this(WelvavexSsiGnssJNI.new_LogSettingsProxy(argument.swigValue()), true);
  }
  public static long getCPtr(LogSettingsProxy obj) {
    return
            (obj == null) ? 0 : obj.swigCPtr;
  }
  /**
   * Passes the parameter's address, 0 for null, alongside the wrapper.
   */
  public void add(welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy argument)
  {WelvavexSsiGnssJNI.LogSettingsProxy_add(swigCPtr, this, welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy.getCPtr(argument), argument);
  }
  /**
   * The type is looked up by its int value.
   */
  public boolean hasLogParameter(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy argument) {return WelvavexSsiGnssJNI.LogSettingsProxy_hasLogParameter(swigCPtr, this, argument.swigValue());}
  /**
   * A 0 address means no parameter of that type and gives null. A found parameter is wrapped as
   * non-owning and stays owned by the settings.
   */
  public welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy getLogParameter(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy parameterTypeProxy) {long cPtr = WelvavexSsiGnssJNI.LogSettingsProxy_getLogParameter(swigCPtr, this, parameterTypeProxy.swigValue()); return (cPtr == 0) ? null : new welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy(cPtr, false);}
  /**
   * The stored int is converted back with SurveyLogSessionTypeProxy.swigToEnum.
   */
  public welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy getLogSessionType() {return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogSettingsProxy_getLogSessionType(swigCPtr, this));}
  public void setLogSessionType(welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy argument) {WelvavexSsiGnssJNI.LogSettingsProxy_setLogSessionType(swigCPtr, this, argument.swigValue());}
  public synchronized void delete() {
    if(swigCPtr !=0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before the free, so a later delete or finalize does nothing more.
        WelvavexSsiGnssJNI.delete_LogSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogSettingsProxy)
      equal = (((LogSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  public int hashCode() {
    return (int)swigCPtr;
  }
  public void finalize() {
    delete();
  }
}
