/*
 * Type-safe enumeration of three power source kinds. Each is numbered by construction order, so it
 * can be sent as an int and turned back with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class PowerSourceTypeProxy {
  public final static PowerSourceTypeProxy PST_ExternalPower = new PowerSourceTypeProxy("PST_ExternalPower");
  public final static PowerSourceTypeProxy PST_InternalBattery = new PowerSourceTypeProxy("PST_InternalBattery");
  public final static PowerSourceTypeProxy PST_RadioBattery = new PowerSourceTypeProxy("PST_RadioBattery");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static PowerSourceTypeProxy swigToEnum(int swigValue) {
    // Fast path: the value indexes the table directly, so 1 gives PST_InternalBattery. A value
    // such as 5 fails the bound, finds no match in the loop and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PowerSourceTypeProxy.class + " with value " + swigValue);
  }

  private PowerSourceTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Declared after the constants, so it holds the constants rather than nulls.
   */
  private static PowerSourceTypeProxy[] swigValues = { PST_ExternalPower, PST_InternalBattery, PST_RadioBattery };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
