/*
 * Typed constants for the fourteen calibration types a calibration container reports, each paired
 * with the integer exchanged with native calls. Values follow declaration order, from 0 for
 * CT_AutolockAutomaticCalibration to 13 for CT_TrunnionAxisErrorCalibration, so inserting or
 * reordering constants changes every later value. swigToEnum turns an integer from a native call
 * back into its constant, and swigValue() gives the integer for the other direction.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationTypeProxy {
  /**
   * Static initializers run in textual order, so this first constant takes swigNext 0 and each
   * following line takes the next number.
   */
  public final static CalibrationTypeProxy CT_AutolockAutomaticCalibration = new CalibrationTypeProxy("CT_AutolockAutomaticCalibration");
  public final static CalibrationTypeProxy CT_AutolockCalibration = new CalibrationTypeProxy("CT_AutolockCalibration");
  public final static CalibrationTypeProxy CT_BiasCalibration = new CalibrationTypeProxy("CT_BiasCalibration");
  public final static CalibrationTypeProxy CT_CollimationAndTrunnionAxisErrorCalibration = new CalibrationTypeProxy("CT_CollimationAndTrunnionAxisErrorCalibration");
  public final static CalibrationTypeProxy CT_CollimationErrorCalibration = new CalibrationTypeProxy("CT_CollimationErrorCalibration");
  public final static CalibrationTypeProxy CT_CompensatorCalibration = new CalibrationTypeProxy("CT_CompensatorCalibration");
  public final static CalibrationTypeProxy CT_FieldCalibrationAutomatic = new CalibrationTypeProxy("CT_FieldCalibrationAutomatic");
  public final static CalibrationTypeProxy CT_GreenHighPowerLaserCalibration = new CalibrationTypeProxy("CT_GreenHighPowerLaserCalibration");
  public final static CalibrationTypeProxy CT_MagnetometerAllignment = new CalibrationTypeProxy("CT_MagnetometerAllignment");
  public final static CalibrationTypeProxy CT_MagnetometerCalibration = new CalibrationTypeProxy("CT_MagnetometerCalibration");
  public final static CalibrationTypeProxy CT_MechanicalMisalignmentCalibration = new CalibrationTypeProxy("CT_MechanicalMisalignmentCalibration");
  public final static CalibrationTypeProxy CT_MechanicalMisalignmentCalibrationReset = new CalibrationTypeProxy("CT_MechanicalMisalignmentCalibrationReset");
  public final static CalibrationTypeProxy CT_TiltSensorCalibration = new CalibrationTypeProxy("CT_TiltSensorCalibration");
  public final static CalibrationTypeProxy CT_TrunnionAxisErrorCalibration = new CalibrationTypeProxy("CT_TrunnionAxisErrorCalibration");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path relies on slot i holding the constant whose value is i, which the matching order
   * of swigValues and the declarations keeps. For example, 4 returns
   * CT_CollimationErrorCalibration directly. The scan handles an array where that order does not
   * hold, and 14 or -1 ends in IllegalArgumentException.
   */
  public static CalibrationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationTypeProxy.class + " with value " + swigValue);
  }

  /**
   * Assigns the current counter value and then advances it, giving each instance a distinct value.
   */
  private CalibrationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Must list the constants in the same order as their declarations, or the direct lookup misses
   * and every conversion falls back to the linear scan.
   */
  private static CalibrationTypeProxy[] swigValues = { CT_AutolockAutomaticCalibration, CT_AutolockCalibration, CT_BiasCalibration, CT_CollimationAndTrunnionAxisErrorCalibration, CT_CollimationErrorCalibration, CT_CompensatorCalibration, CT_FieldCalibrationAutomatic, CT_GreenHighPowerLaserCalibration, CT_MagnetometerAllignment, CT_MagnetometerCalibration, CT_MechanicalMisalignmentCalibration, CT_MechanicalMisalignmentCalibrationReset, CT_TiltSensorCalibration, CT_TrunnionAxisErrorCalibration };
  /**
   * Initialized after the constants, so the counter drops back to 0 once they hold their values.
   * Only a new instance would read the counter again.
   */
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
