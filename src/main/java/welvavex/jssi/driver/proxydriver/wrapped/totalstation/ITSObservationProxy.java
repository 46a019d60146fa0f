/*
 * Wraps a native total-station observation. getObservationType reports its kind as an enum. The
 * static accessors each pass the observation's address to a native getter for one specific kind,
 * such as angle, distance, precision, accuracy, tilt, time or field-calibration status. Each
 * accessor returns a wrapper that does not own its native object, or null when native code returns
 * address 0. Callers can read the type first to pick an accessor, and should test each result for
 * null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITSObservationProxy {
  /**
   * Native address; 0 means none or already deleted.
   */
  private transient long swigCPtr;
  /**
   * Whether delete frees the native observation; accessor results never set it.
   */
  protected transient boolean swigCMemOwn;

  public ITSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets the static accessors accept null and forward it as address 0.
   */
  public static long getCPtr(ITSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Idempotent: with ownership true, the first call frees and zeroes; every later call sees 0 and
   * returns.
   */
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
    // The kind is read from native code and mapped with swigToEnum; nothing is cached here.
    return TSObservationTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITSObservationProxy_getObservationType(swigCPtr, this));
  }

  public static IAngleObservationProxy getAngleObservation(ITSObservationProxy arg0) {
    // Instance state is not used, because the observation comes in as arg0; a null arg0 reaches
    // native code as address 0.
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    // The result does not own its native object, so deleting it never frees the observation's
    // data.
    return (cPtr == 0) ? null : new IAngleObservationProxy(cPtr, false);
  }

  public static IAnglePrecisionObservationProxy getAnglePrecisionObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAnglePrecisionObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAnglePrecisionObservationProxy(cPtr, false);
  }

  public static IDistancePrecisionObservationProxy getDistancePrecisionObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistancePrecisionObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IDistancePrecisionObservationProxy(cPtr, false);
  }

  public static ITiltObservationProxy getTiltObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTiltObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    // The same contract applies: native result 0 becomes null, and any other address gives a
    // non-owning wrapper.
    return (cPtr == 0) ? null : new ITiltObservationProxy(cPtr, false);
  }

  public static ITimeObservationProxy getTimeObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTimeObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ITimeObservationProxy(cPtr, false);
  }

  public static IAngleAccuracyObservationProxy getAngleAccuracyObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleAccuracyObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IAngleAccuracyObservationProxy(cPtr, false);
  }

  public static IDistanceAccuracyObservationProxy getDistanceAccuracyObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceAccuracyObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new IDistanceAccuracyObservationProxy(cPtr, false);
  }

  public static IFieldCalibrationStatusObservationProxy getFieldCalibrationStatusObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getFieldCalibrationStatusObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    // Follows the same pattern for the field-calibration status kind, with the address passed in
    // and the result wrapped without ownership.
    return (cPtr == 0) ? null : new IFieldCalibrationStatusObservationProxy(cPtr, false);
  }

  public static IDistanceObservationProxy getDistanceObservation(ITSObservationProxy arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceObservation(ITSObservationProxy.getCPtr(arg0), arg0);
    // Deleting the observation does not affect this wrapper, which keeps its stored address.
    return (cPtr == 0) ? null : new IDistanceObservationProxy(cPtr, false);
  }
}
