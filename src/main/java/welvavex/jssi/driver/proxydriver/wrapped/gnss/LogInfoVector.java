/*
 * Wraps a native list of ILogInfoProxy elements. The list created by the no-argument constructor
 * is owned and freed by delete. add passes element addresses, and get wraps each stored element
 * without taking ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LogInfoVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public LogInfoVector() {
    this(WelvavexSsiGnssJNI.new_LogInfoVector(), true);
  }

  public static long getCPtr(LogInfoVector obj) {
    return
        (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy argument)
  {
    // A null element is passed as address 0.
    WelvavexSsiGnssJNI.LogInfoVector_add(swigCPtr, this, welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy.getCPtr(argument), argument);
  }

  public welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.LogInfoVector_get(swigCPtr, this, index);
    // A 0 address gives null. Otherwise the wrapper is non-owning, so the element is freed only
    // along with the list.
    return (cPtr == 0) ? null : new welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy(cPtr, false);
  }

  public long size() {
    return WelvavexSsiGnssJNI.LogInfoVector_size(swigCPtr, this);
  }

  public synchronized void delete() {
    if(swigCPtr !=0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The flag is cleared first, so the native free runs at most once.
        WelvavexSsiGnssJNI.delete_LogInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogInfoVector)
      equal = (((LogInfoVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }
}
