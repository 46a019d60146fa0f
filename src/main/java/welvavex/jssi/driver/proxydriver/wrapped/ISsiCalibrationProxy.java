/*
 * Wraps a calibration interface handle: it checks whether a calibration type exists, lists
 * supported types, reports the active type and fetches a container. Returned handles become
 * non-owning wrappers, or null when the handle is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiCalibrationProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the handle converted by the upcast call, while swigCPtr keeps the
    // original handle for this class's own calls.
    super(WelvavexSsiCommonJNI.ISsiCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the shared ownership flag here makes super.delete only zero its own handle
      // instead of freeing it a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean hasCalibration(CalibrationTypeProxy arg0) {
    return WelvavexSsiCommonJNI.ISsiCalibrationProxy_hasCalibration(swigCPtr, this, arg0.swigValue());
  }

  public CalibrationContainerVector listSupportedCalibrations() {
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_listSupportedCalibrations(swigCPtr, this);
    return (cPtr == 0) ? null : new CalibrationContainerVector(cPtr, false);
  }

  public CalibrationTypeProxy getActiveCalibrationType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiCalibrationProxy_getActiveCalibrationType(swigCPtr, this));
  }

  public ICalibrationContainerProxy getCalibration(CalibrationTypeProxy type) {
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_getCalibration(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ICalibrationContainerProxy(cPtr, false);
  }
}
