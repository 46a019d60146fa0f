/*
 * Pairs integer codes with named instances, numbering them by swigNext as they are built, and
 * converts a code back with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ResolutionProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ResolutionProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear fallback for tables where an entry's code differs from its index.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ResolutionProxy.class + " with value " + swigValue);
  }

  private ResolutionProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static ResolutionProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
