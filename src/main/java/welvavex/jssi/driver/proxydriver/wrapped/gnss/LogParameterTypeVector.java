/*
 * Wraps a native list of log parameter types stored as ints. add sends each constant's swigValue,
 * and get turns the stored int back into a constant through swigToEnum. delete frees the list only
 * when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public LogParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  public LogParameterTypeVector() {
    this(WelvavexSsiGnssJNI.new_LogParameterTypeVector(), true);
  }
  public static long getCPtr(LogParameterTypeVector obj) {
    return
            (obj == null) ? 0 : obj.swigCPtr;
  }
  public void add(welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy argument)
  {
    // The constant is passed by its int value, so argument must not be null.
    WelvavexSsiGnssJNI.LogParameterTypeVector_add(swigCPtr, this, argument.swigValue());
  }
  public welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy get(int index) {
    // The native int goes through LogParameterTypeProxy.swigToEnum, so the stored value must map
    // to a known constant.
    return LogParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogParameterTypeVector_get(swigCPtr, this, index));
  }
  public long size() {
    // The element count is reported by native code as a long.
    return WelvavexSsiGnssJNI.LogParameterTypeVector_size(swigCPtr, this);
  }
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogParameterTypeVector)
      equal = (((LogParameterTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  public int hashCode() {
    return (int)swigCPtr;
  }
  public void finalize() {
    delete();
  }
}
