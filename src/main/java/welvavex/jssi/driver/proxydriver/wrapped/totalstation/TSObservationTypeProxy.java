/*
 * Names nine observation types as fixed instances, each with a string name and an integer code,
 * and turns codes back into instances. The constructor takes codes from the shared counter
 * swigNext in declaration order, swigToEnum looks a code up in the swigValues table, and toString
 * returns the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TSObservationTypeProxy {
  public final static TSObservationTypeProxy OT_AngleObservation = new TSObservationTypeProxy("OT_AngleObservation");
  public final static TSObservationTypeProxy OT_AngleObservationAccuracy = new TSObservationTypeProxy("OT_AngleObservationAccuracy");
  public final static TSObservationTypeProxy OT_AngleObservationPrecision = new TSObservationTypeProxy("OT_AngleObservationPrecision");
  public final static TSObservationTypeProxy OT_DistanceObservation = new TSObservationTypeProxy("OT_DistanceObservation");
  public final static TSObservationTypeProxy OT_DistanceObservationAccuracy = new TSObservationTypeProxy("OT_DistanceObservationAccuracy");
  public final static TSObservationTypeProxy OT_DistanceObservationPrecision = new TSObservationTypeProxy("OT_DistanceObservationPrecision");
  public final static TSObservationTypeProxy OT_FieldCalibrationStatus = new TSObservationTypeProxy("OT_FieldCalibrationStatus");
  public final static TSObservationTypeProxy OT_TiltObservation = new TSObservationTypeProxy("OT_TiltObservation");
  public final static TSObservationTypeProxy OT_TimeObservation = new TSObservationTypeProxy("OT_TimeObservation");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TSObservationTypeProxy swigToEnum(int swigValue) {
    // Fast path: when codes equal table positions, as the codes 0 to 8 do here, the code indexes
    // the table directly, so code 3 returns OT_DistanceObservation.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for entries whose code differs from their position; a code matching none, such
    // as 9 or -1, reaches the exception.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TSObservationTypeProxy.class + " with value " + swigValue);
  }

  private TSObservationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static TSObservationTypeProxy[] swigValues = { OT_AngleObservation, OT_AngleObservationAccuracy, OT_AngleObservationPrecision, OT_DistanceObservation, OT_DistanceObservationAccuracy, OT_DistanceObservationPrecision, OT_FieldCalibrationStatus, OT_TiltObservation, OT_TimeObservation };
  /**
   * The constants are built before this initializer runs, so they count up from the field's
   * default 0 to 8; setting it to 0 here changes no code already assigned.
   */
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
