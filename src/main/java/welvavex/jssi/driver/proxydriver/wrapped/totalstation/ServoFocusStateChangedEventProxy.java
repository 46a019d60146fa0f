/*
 * Wraps a native event reporting a servo focus state; the enum goes in as its swigValue int and
 * comes back through ServoFocusStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ServoFocusStateChangedEventProxy {
  public ServoFocusStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null state fails at swigValue() before any native object is created.
   */
  public ServoFocusStateChangedEventProxy(ServoFocusStateProxy servoFocusState) {
    this(WelvavexSsiTotalStationJNI.new_ServoFocusStateChangedEventProxy(servoFocusState.swigValue()), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  /**
   * Repeat calls do nothing, because the first call leaves the pointer at 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ServoFocusStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(ServoFocusStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof ServoFocusStateChangedEventProxy) && ((ServoFocusStateChangedEventProxy) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public ServoFocusStateProxy getServoFocusState() {
    return ServoFocusStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ServoFocusStateChangedEventProxy_getServoFocusState(swigCPtr, this));
  }

}
