/*
 * Wraps a native list of JoystickTurnTypeProxy values kept as their int swigValue. add sends the
 * int for a constant, get maps the stored int back through JoystickTurnTypeProxy.swigToEnum, and
 * size reports the count. The vector from the no-argument constructor is owned and freed at most
 * once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class JoystickTurnTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public JoystickTurnTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(JoystickTurnTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public JoystickTurnTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_JoystickTurnTypeVector(), true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_JoystickTurnTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void add(JoystickTurnTypeProxy arg0) {
    // The constant is reduced to its int before the call, so a null argument fails in Java with
    // NullPointerException.
    WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_add(swigCPtr, this, arg0.swigValue());
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_size(swigCPtr, this);
  }
  
  public JoystickTurnTypeProxy get(int arg0) {
    // The stored int becomes a constant again only through swigToEnum.
    return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_get(swigCPtr, this, arg0));
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof JoystickTurnTypeVector)
      && (((JoystickTurnTypeVector) obj).swigCPtr == swigCPtr);
  }
}
