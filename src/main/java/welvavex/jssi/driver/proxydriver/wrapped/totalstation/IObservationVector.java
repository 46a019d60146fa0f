/*
 * Wraps a native list of total-station observations, giving its size and access to items by index
 * as ITSObservationProxy wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IObservationVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IObservationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IObservationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IObservationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IObservationVector_size(swigCPtr, this);
  }

  /**
   * The int index goes to native code with no check here. An element address of 0 gives null; any
   * other address gives a non-owning wrapper, whose delete does not free the element.
   */
  public ITSObservationProxy get(int arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.IObservationVector_get(swigCPtr, this, arg0);
    return (cPtr == 0) ? null : new ITSObservationProxy(cPtr, false);
  }
}
