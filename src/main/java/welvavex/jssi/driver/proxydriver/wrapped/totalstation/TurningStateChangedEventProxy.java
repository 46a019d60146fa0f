/*
 * Wraps a native event object holding a TurningStateProxy, passing the state as its int value to
 * the native constructor and rebuilding it from the native int in getTurningState. Only wrappers
 * created through the state constructor, or given ownership true, free the native object in
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurningStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TurningStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TurningStateChangedEventProxy(TurningStateProxy state) {
    this(WelvavexSsiTotalStationJNI.new_TurningStateChangedEventProxy(state.swigValue()), true);
  }

  public static long getCPtr(TurningStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurningStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof TurningStateChangedEventProxy) && (((TurningStateChangedEventProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public TurningStateProxy getTurningState() {
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurningStateChangedEventProxy_getTurningState(swigCPtr, this));
  }

  public int hashCode() {
    // Equal wrappers share an address, so truncating it to int gives them equal hash codes.
    return (int)swigCPtr;
  }

}
