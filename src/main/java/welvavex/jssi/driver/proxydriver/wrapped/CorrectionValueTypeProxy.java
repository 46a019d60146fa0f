/*
 * Typed constants for six correction value kinds, each carrying the integer exchanged with native
 * calls. Values come from declaration order, from 0 for IT_GreenHighPowerLaserCollimationError up
 * to 5 for IT_TrunnionAxisError. swigToEnum maps an integer back to its constant or throws.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CorrectionValueTypeProxy {
  public final static CorrectionValueTypeProxy IT_GreenHighPowerLaserCollimationError = new CorrectionValueTypeProxy("IT_GreenHighPowerLaserCollimationError");
  public final static CorrectionValueTypeProxy IT_ImuCenteringAlignmentError = new CorrectionValueTypeProxy("IT_ImuCenteringAlignmentError");
  public final static CorrectionValueTypeProxy IT_OpticalCollimation = new CorrectionValueTypeProxy("IT_OpticalCollimation");
  public final static CorrectionValueTypeProxy IT_TiltOffset = new CorrectionValueTypeProxy("IT_TiltOffset");
  public final static CorrectionValueTypeProxy IT_TrackerCollimation = new CorrectionValueTypeProxy("IT_TrackerCollimation");
  public final static CorrectionValueTypeProxy IT_TrunnionAxisError = new CorrectionValueTypeProxy("IT_TrunnionAxisError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 3 reads slot 3 and returns IT_TiltOffset. 6 or a negative value skips the direct
   * read, fails the scan and throws IllegalArgumentException.
   */
  public static CorrectionValueTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CorrectionValueTypeProxy.class + " with value " + swigValue);
  }

  private CorrectionValueTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * The order must match the declarations so that slot i holds value i and the direct lookup
   * succeeds.
   */
  private static CorrectionValueTypeProxy[] swigValues = { IT_GreenHighPowerLaserCollimationError, IT_ImuCenteringAlignmentError, IT_OpticalCollimation, IT_TiltOffset, IT_TrackerCollimation, IT_TrunnionAxisError };
  /**
   * Resets the counter to 0 after the six constructors have used it.
   */
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
