/*
 * Wraps a native update object built from a log-info container. The constructor creates and owns
 * the native object, while getLogInfoContainer returns a non-owning view of the container held
 * inside it. delete frees the object only when owned and then zeroes the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LogInfoUpdateProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public LogInfoUpdateProxy(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy argument) {
    // The container's address, 0 for null, goes to the native constructor, and the new object is
    // owned by this wrapper.
    this(WelvavexSsiGnssJNI.new_LogInfoUpdateProxy(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy.getCPtr(argument), argument), true);
  }

  public static long getCPtr(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogInfoUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogInfoUpdateProxy)
      equal = (((LogInfoUpdateProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  public welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy getLogInfoContainer() {
    // The wrapper is marked non-owning, so deleting it leaves the container to the update object.
    return new LogInfoContainerProxy(WelvavexSsiGnssJNI.LogInfoUpdateProxy_getLogInfoContainer(swigCPtr, this), false);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
}
