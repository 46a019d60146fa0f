/*
 * Maps integer codes to named instances: each instance takes the next value of swigNext, and
 * swigToEnum looks codes up in swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class PanoramaResolutionProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static PanoramaResolutionProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PanoramaResolutionProxy.class + " with value " + swigValue);
  }

  private PanoramaResolutionProxy(String swigName) {
    this.swigName = swigName;
    // Codes start at 0 and rise by one per instance, in the order instances are created.
    this.swigValue = swigNext++;
  }

  private static PanoramaResolutionProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
