/*
 * Wraps a native event object that carries a TurnToStateProxy, converting the state to an int on
 * construction and back with swigToEnum in getTurnToState. The state constructor allocates an
 * owned native object; the address constructor wraps an existing one with the given ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TurnToStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TurnToStateChangedEventProxy(TurnToStateProxy state) {
    this(WelvavexSsiTotalStationJNI.new_TurnToStateChangedEventProxy(state.swigValue()), true);
  }

  public static long getCPtr(TurnToStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only an owning wrapper frees the native object; either kind then zeroes its address so
        // later calls skip this block.
        WelvavexSsiTotalStationJNI.delete_TurnToStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof TurnToStateChangedEventProxy) && (((TurnToStateChangedEventProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public TurnToStateProxy getTurnToState() {
    return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToStateChangedEventProxy_getTurnToState(swigCPtr, this));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
