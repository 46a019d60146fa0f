/*
 * Holds a survey log session handle with an ownership flag. getSurveyLogSessionType turns the int
 * returned by WelvavexSsiGnssJNI into a SurveyLogSessionTypeProxy constant. delete releases the
 * handle only when this wrapper owns it, and at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISurveyLogSessionProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SurveyLogSessionTypeProxy getSurveyLogSessionType() {
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getSurveyLogSessionType(swigCPtr, this));
  }
}
