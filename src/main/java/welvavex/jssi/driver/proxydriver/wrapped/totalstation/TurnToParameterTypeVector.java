/*
 * Wraps a native vector of TurnToParameterTypeProxy values behind a raw address and an ownership
 * flag, delegating to WelvavexSsiTotalStationJNI. Elements cross the boundary as ints: add sends
 * swigValue and get maps the returned int back with swigToEnum. delete frees an owned vector at
 * most once, and finalize calls it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TurnToParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TurnToParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToParameterTypeVector(), true);
  }

  public static long getCPtr(TurnToParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(TurnToParameterTypeProxy turnToParameterTypeProxy) {
    WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_add(swigCPtr, this, turnToParameterTypeProxy.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag first and zeroing the address afterwards keep a repeat call, such as a
        // later finalize, from freeing twice.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof TurnToParameterTypeVector) && (((TurnToParameterTypeVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public TurnToParameterTypeProxy get(int i) {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_get(swigCPtr, this, i));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_size(swigCPtr, this);
  }

}
