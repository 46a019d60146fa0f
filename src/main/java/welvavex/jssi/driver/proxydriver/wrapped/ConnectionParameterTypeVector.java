/*
 * Wraps a native vector of ConnectionParameterTypeProxy values held as integers. Adding converts a
 * constant to its swigValue, and get converts back with swigToEnum. The no-argument constructor
 * creates an empty native vector that this wrapper owns and frees in delete, which also runs from
 * finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectionParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectionParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Zeroes the pointer even when the vector is not owned, so after delete this wrapper equals
   * every other deleted wrapper and hashes to 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ConnectionParameterTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionParameterTypeVector(), true);
  }

  public ConnectionParameterTypeProxy get(int i) {
    // Maps the native integer back to a constant; an integer with no matching constant throws
    // IllegalArgumentException.
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionParameterTypeVector_get(swigCPtr, this, i));
  }

  public void add(ConnectionParameterTypeProxy value) {
    // A null value throws NullPointerException here, before any native call.
    WelvavexSsiCommonJNI.ConnectionParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.ConnectionParameterTypeVector_size(swigCPtr, this);
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ConnectionParameterTypeVector)
      equal = (((ConnectionParameterTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

}
