/*
 * Wraps a native list of status light configurations: the no-argument constructor creates and owns
 * a new native list, add appends elements, and size and get read them back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightConfigurationVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StatusLightConfigurationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Ownership is true here, so delete will free the native list this constructor allocated.
   */
  public StatusLightConfigurationVector() {
    this(WelvavexSsiTotalStationJNI.new_StatusLightConfigurationVector(), true);
  }

  public static long getCPtr(StatusLightConfigurationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightConfigurationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void add(IStatusLightConfigurationProxy arg0) {
    WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_add(swigCPtr, this, IStatusLightConfigurationProxy.getCPtr(arg0), arg0);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_size(swigCPtr, this);
  }

  /**
   * Each call returns a new proxy with ownership false, so deleting an element never frees it; the
   * result is null when the native side returns 0.
   */
  public IStatusLightConfigurationProxy get(int index) {
    long cPtr = WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, false);
  }
}
