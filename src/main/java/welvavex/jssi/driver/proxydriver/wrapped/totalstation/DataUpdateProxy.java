/*
 * Wraps a native data-update object addressed by swigCPtr and built around an observation
 * container whose handle goes to the native constructor. swigCMemOwn decides whether delete frees
 * the native object; delete works at most once, zeroes the handle and is also run by finalize.
 * getObservationContainer hands back the container as a wrapper marked as not owning it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DataUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DataUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public DataUpdateProxy(TSObservationContainerProxy obsContainer) {
    // The Java container travels alongside its handle, and the wrapper created here owns the new
    // native object.
    this(WelvavexSsiTotalStationJNI.new_DataUpdateProxy(TSObservationContainerProxy.getCPtr(obsContainer), obsContainer), true);
  }

  public static long getCPtr(DataUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof DataUpdateProxy)
      equal = (((DataUpdateProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Ownership is cleared before the native free, so repeated calls, including the one from
   * finalize, free the object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_DataUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public TSObservationContainerProxy getObservationContainer() {
    // Each call builds a new wrapper with the ownership flag false.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.DataUpdateProxy_getObservationContainer(swigCPtr, this), false);
  }

}
