/*
 * Typed constants for calibration result kinds, converting between each constant and the integer
 * that native calls use. The two constructors take values 0 and 1 from the swigNext counter in
 * declaration order, and swigToEnum maps an integer back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationResultTypeProxy {
  public final static CalibrationResultTypeProxy CRT_CollimationError = new CalibrationResultTypeProxy("CRT_CollimationError");
  public final static CalibrationResultTypeProxy CRT_ImuCenteringAlignmentError = new CalibrationResultTypeProxy("CRT_ImuCenteringAlignmentError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Reads the array slot equal to the value first and then scans the array. For example, 1 returns
   * CRT_ImuCenteringAlignmentError from slot 1, while 2 fails both steps and throws.
   */
  public static CalibrationResultTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationResultTypeProxy.class + " with value " + swigValue);
  }

  private CalibrationResultTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static CalibrationResultTypeProxy[] swigValues = { CRT_CollimationError, CRT_ImuCenteringAlignmentError };
  /**
   * Static initializers run in textual order, so this reset to 0 happens after both constants have
   * taken their values and does not change them.
   */
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
