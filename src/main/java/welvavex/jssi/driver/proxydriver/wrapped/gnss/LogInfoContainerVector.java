/*
 * Wraps a native list of log-info containers, reached only through WelvavexSsiGnssJNI calls on the
 * stored address. The no-argument constructor creates and owns the list. Elements read back are
 * wrapped without ownership, while delete frees the list itself only if it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoContainerVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public LogInfoContainerVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  public LogInfoContainerVector() {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerVector(), true);
  }
  public static long getCPtr(LogInfoContainerVector obj) {
    return
            (obj == null) ? 0 : obj.swigCPtr;
  }
  /**
   * Passes the element's address, or 0 for null, together with the wrapper object.
   */
  public void add(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy argument)
  {WelvavexSsiGnssJNI.LogInfoContainerVector_add(swigCPtr, this, welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy.getCPtr(argument), argument);
  }
  /**
   * A 0 address yields null. Other elements are wrapped as non-owning, so deleting the wrapper
   * never frees the element inside the list.
   */
  public welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy get(int index) {long cPtr = WelvavexSsiGnssJNI.LogInfoContainerVector_get(swigCPtr, this, index); return (cPtr == 0) ? null : new welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerProxy(cPtr, false);}
  public long size() {
    // The native element count is returned as a long.
    return WelvavexSsiGnssJNI.LogInfoContainerVector_size(swigCPtr, this);
  }
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The flag is cleared before the free, so repeat calls do not free twice.
        WelvavexSsiGnssJNI.delete_LogInfoContainerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogInfoContainerVector)
      equal = (((LogInfoContainerVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  public int hashCode() {
    return (int)swigCPtr;
  }
  public void finalize() {
    delete();
  }
}
