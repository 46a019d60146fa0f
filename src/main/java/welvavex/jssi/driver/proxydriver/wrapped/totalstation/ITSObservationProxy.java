package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITSObservationProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ITSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TSObservationTypeProxy getObservationType() {
    return TSObservationTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITSObservationProxy_getObservationType(swigCPtr, this));
  }

  public IAngleObservationProxy getAngleObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAngleObservationProxy(cPtr, false);
  }

  public IAnglePrecisionObservationProxy getAnglePrecisionObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAnglePrecisionObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAnglePrecisionObservationProxy(cPtr, false);
  }

  public double getDistancePrecisionObservation(ITSObservationProxy arg0) {
    return WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistancePrecisionObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
  }

  public ITiltObservationProxy getTiltObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTiltObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITiltObservationProxy(cPtr, false);
  }

  public ITimeObservationProxy getTimeObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTimeObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITimeObservationProxy(cPtr, false);
  }

  public IAngleAccuracyObservationProxy getAngleAccuracyObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleAccuracyObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAngleAccuracyObservationProxy(cPtr, false);
  }

  public double getDistanceAccuracyObservation(ITSObservationProxy arg0) {
    return WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceAccuracyObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
  }

  public IFieldCalibrationStatusObservationProxy getFieldCalibrationStatusObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getFieldCalibrationStatusObservation(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IFieldCalibrationStatusObservationProxy(cPtr, false);
  }
}
