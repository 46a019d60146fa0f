/*
 * Wraps native diagnostic connection settings that accept string pairs through set.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterDiagnosticSettingsProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IConnectionParameterDiagnosticSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterDiagnosticSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterDiagnosticSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both strings are forwarded unchanged together with this wrapper's pointer. The meaning of the
   * pair is decided by the native settings object.
   */
  public void set(String arg0, String arg1) {
    WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_set(swigCPtr, this, arg0, arg1);
  }
}
