/*
 * Wraps a native pointer with an ownership flag. Instances returned by
 * ISsiDataLogSurveyProxy.createLogParameter are non-owning, so their delete() only zeroes the
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogParameterProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ILogParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
