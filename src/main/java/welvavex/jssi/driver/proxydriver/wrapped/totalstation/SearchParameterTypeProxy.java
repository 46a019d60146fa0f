/*
 * Defines six search parameter constants whose codes follow declaration order, and resolves native
 * codes back to them through swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class SearchParameterTypeProxy {
  /**
   * Each constructor call takes the current swigNext and increments it, so SPT_AbsoluteAngles gets
   * 0 and the rest follow up to SPT_TargetMode at 5; inserting a constant shifts every later code.
   */
  public final static SearchParameterTypeProxy SPT_AbsoluteAngles = new SearchParameterTypeProxy("SPT_AbsoluteAngles");
  public final static SearchParameterTypeProxy SPT_HorizontalAngle = new SearchParameterTypeProxy("SPT_HorizontalAngle");
  public final static SearchParameterTypeProxy SPT_RelativeAngles = new SearchParameterTypeProxy("SPT_RelativeAngles");
  public final static SearchParameterTypeProxy SPT_SearchMode = new SearchParameterTypeProxy("SPT_SearchMode");
  public final static SearchParameterTypeProxy SPT_SearchView = new SearchParameterTypeProxy("SPT_SearchView");
  public final static SearchParameterTypeProxy SPT_TargetMode = new SearchParameterTypeProxy("SPT_TargetMode");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example swigToEnum(3) finds swigValues[3] with code 3 and returns SPT_SearchMode, while
   * swigToEnum(9) fails the bounds check and the scan and throws IllegalArgumentException.
   */
  public static SearchParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SearchParameterTypeProxy.class + " with value " + swigValue);
  }

  private SearchParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Lists the constants in code order so each code equals its index and the direct lookup
   * succeeds.
   */
  private static SearchParameterTypeProxy[] swigValues = { SPT_AbsoluteAngles, SPT_HorizontalAngle, SPT_RelativeAngles, SPT_SearchMode, SPT_SearchView, SPT_TargetMode };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
