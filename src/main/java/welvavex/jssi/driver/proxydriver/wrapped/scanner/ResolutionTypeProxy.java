/*
 * Enum-like type for scan resolution kinds. Each instance holds a name, returned by toString, and
 * an int swigValue given out in construction order by swigNext.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public final class ResolutionTypeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the index equal to the value, then scans all entries, and throws
   * IllegalArgumentException when the value matches none.
   */
  public static ResolutionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ResolutionTypeProxy.class + " with value " + swigValue);
  }

  private ResolutionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static ResolutionTypeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
