/*
 * Maps native status light type codes to constants and is the conversion StatusLightTypeVector.get
 * uses for each element.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class StatusLightTypeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For code 0 the entry at index 0 is checked first; if its code differs, or the table is
   * shorter, every entry is scanned before IllegalArgumentException is thrown.
   */
  public static StatusLightTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + StatusLightTypeProxy.class + " with value " + swigValue);
  }

  private StatusLightTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static StatusLightTypeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
