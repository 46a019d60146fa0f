/*
 * Adds survey logging control to the base interface wrapper. You list the supported session types
 * and their log parameters, start a survey with settings, query the running session and logging
 * state, and end the survey. Returned objects are non-owning wrappers, with a zero pointer mapped
 * to null, and enum values cross the native boundary as ints converted with swigValue() and
 * swigToEnum. delete() frees this level, then calls the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiDataLogSurveyProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiDataLogSurveyProxy(long cPtr, boolean cMemoryOwn) {
    // The base gets the upcast pointer and the shared ownership flag. This class stores the
    // original pointer.
    super(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiDataLogSurveyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiDataLogSurveyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The ownership flag is already false here, so the base delete does not free the native object
    // a second time.
    super.delete();
  }

  public SurveyLogSessionTypeVector listSupportedSessionTypes() {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSessionTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new SurveyLogSessionTypeVector(cPtr, false);
  }

  /**
   * Passing a null session type throws NullPointerException at swigValue().
   */
  public LogParameterTypeVector listSupportedSurveyLogParameters(SurveyLogSessionTypeProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSurveyLogParameters(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new LogParameterTypeVector(cPtr, false);
  }

  public ISurveyLogSessionProxy startSurvey(LogSettingsProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_startSurvey(swigCPtr, this, LogSettingsProxy.getCPtr(arg0), arg0);
    // A null settings argument is sent as pointer 0. A zero result becomes null, and any session
    // returned is non-owning.
    return (cPtr == 0) ? null : new ISurveyLogSessionProxy(cPtr, false);
  }

  /**
   * Zero maps to null. A session is wrapped without ownership.
   */
  public ISurveyLogSessionProxy getRunningSurveyLogSession() {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getRunningSurveyLogSession(swigCPtr, this);
    return (cPtr == 0) ? null : new ISurveyLogSessionProxy(cPtr, false);
  }

  public boolean isLoggingActive() {
    return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isLoggingActive(swigCPtr, this);
  }

  public void endSurvey() {
    WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_endSurvey(swigCPtr, this);
  }

  public double getLogInterval() {
    return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getLogInterval(swigCPtr, this);
  }

  /**
   * The returned parameter wrapper does not own its native object.
   */
  public ILogParameterProxy createLogParameter(LogParameterTypeProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_createLogParameter(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new ILogParameterProxy(cPtr, false);
  }

  /**
   * The native int is turned into the enum by swigToEnum.
   */
  public SurveyMotionStateProxy getCurrentSurveyMotionState() {
    return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getCurrentSurveyMotionState(swigCPtr, this));
  }
}
