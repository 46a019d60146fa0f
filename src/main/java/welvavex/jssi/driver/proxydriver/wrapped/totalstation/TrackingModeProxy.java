/*
 * Wraps an integer code and a name for each instance; swigValue and toString read them back, and
 * swigToEnum resolves a code against the swigValues table.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackingModeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TrackingModeProxy swigToEnum(int swigValue) {
    // Direct indexing works only while a code equals its position in swigValues; otherwise the
    // loop below checks every entry.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TrackingModeProxy.class + " with value " + swigValue);
  }

  private TrackingModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static TrackingModeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
