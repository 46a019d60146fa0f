/*
 * Wraps a handle to a list of startup modes. It gives the size as a long and each element as a
 * StartupModeProxy converted from its integer code.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class StartupModeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StartupModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StartupModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_StartupModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiCommonJNI.StartupModeVector_size(swigCPtr, this);
  }

  public StartupModeProxy get(int arg0) {
    // Any element reaching swigToEnum throws, because StartupModeProxy declares no constants.
    return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.StartupModeVector_get(swigCPtr, this, arg0));
  }
}
