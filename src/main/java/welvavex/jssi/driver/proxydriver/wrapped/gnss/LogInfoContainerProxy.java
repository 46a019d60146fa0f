/*
 * Wraps one native log-info container, holding its address and whether this wrapper owns it. Every
 * constructor except the raw one creates a new native object through WelvavexSsiGnssJNI and owns
 * it. delete frees the native object only when owned and always zeroes the address, so repeat
 * calls and finalize do nothing more. equals and hashCode compare addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LogInfoContainerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public LogInfoContainerProxy(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector argument) {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_0(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector.getCPtr(argument), argument), true);
  }

  public LogInfoContainerProxy() {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_1(), true);
  }

  public LogInfoContainerProxy(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy argument) {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_2(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy.getCPtr(argument), argument), true);
  }

  public static long getCPtr(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy obj) {
    // Maps a null wrapper to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second call cannot free the object
        // twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogInfoContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogInfoContainerProxy)
      equal = (((LogInfoContainerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  public welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector getLogInfoList() {
    // The returned vector is marked as owner, so deleting it frees its native memory.
    return new LogInfoVector(WelvavexSsiGnssJNI.LogInfoContainerProxy_getLogInfoList(swigCPtr, this), true);
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit address. Equal addresses still hash equally, which keeps hashCode
    // consistent with equals.
    return (int)swigCPtr;
  }

}
