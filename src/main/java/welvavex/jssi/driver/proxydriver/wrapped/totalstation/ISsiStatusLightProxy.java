/*
 * Manages status lights on a native object. Callers list and check the supported light types,
 * create one configuration per type, and read or write the whole configuration as a vector.
 * Configurations come from createStatusLightConfiguration and are edited through
 * IStatusLightConfigurationProxy before being passed back in a vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiStatusLightProxy extends ISsiInterfaceProxy {
  /**
   * Derived native address for this interface.
   */
  private transient long swigCPtr;

  public ISsiStatusLightProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiStatusLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the derived object at most once, then lets the superclass run its delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiStatusLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public StatusLightConfigurationVector getStatusLightConfiguration() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getStatusLightConfiguration(swigCPtr, this);
    // Reads the current configuration as a vector wrapped without ownership; native result 0
    // becomes null.
    return (cPtr == 0) ? null : new StatusLightConfigurationVector(cPtr, false);
  }

  public boolean isSupported(StatusLightTypeProxy arg0) {
    // A null arg0 throws NullPointerException at swigValue.
    return WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_isSupported(swigCPtr, this, arg0.swigValue());
  }

  public StatusLightTypeVector listSupportedStatusLightTypes() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_listSupportedStatusLightTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new StatusLightTypeVector(cPtr, false);
  }

  public void setStatusLightConfiguration(StatusLightConfigurationVector arg0) {
    // The vector is passed by address; a null vector arrives in native code as 0.
    WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_setStatusLightConfiguration(swigCPtr, this, StatusLightConfigurationVector.getCPtr(arg0), arg0);
  }

  public IStatusLightConfigurationProxy createStatusLightConfiguration(StatusLightTypeProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_createStatusLightConfiguration(swigCPtr, this, arg0.swigValue());
    // Creates a configuration for a single light type; the wrapper returned does not own the
    // native object.
    return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, false);
  }
}
