/*
 * Enum-like set of six survey log session kinds, as returned by
 * ISurveyLogSessionProxy.getSurveyLogSessionType. Each constant keeps its name, returned by
 * toString, and an int swigValue. swigToEnum converts an int from the JNI side back to the
 * constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyLogSessionTypeProxy {
  /**
   * Static fields initialize top to bottom, so the constants draw swigNext from its default 0:
   * Check 0, FastStatic 1, FastStaticOnController 2, ScheduledStaticSingle 3, StaticSingle 4,
   * StaticSingleOnController 5. The later swigNext = 0 runs only after they exist.
   */
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_Check = new SurveyLogSessionTypeProxy("SurveyLogSessionType_Check");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_FastStatic = new SurveyLogSessionTypeProxy("SurveyLogSessionType_FastStatic");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_FastStaticOnController = new SurveyLogSessionTypeProxy("SurveyLogSessionType_FastStaticOnController");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_ScheduledStaticSingle = new SurveyLogSessionTypeProxy("SurveyLogSessionType_ScheduledStaticSingle");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_StaticSingle = new SurveyLogSessionTypeProxy("SurveyLogSessionType_StaticSingle");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_StaticSingleOnController = new SurveyLogSessionTypeProxy("SurveyLogSessionType_StaticSingleOnController");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Example: 3 finds index 3, SurveyLogSessionType_ScheduledStaticSingle, on the fast path. 6 or a
   * negative value misses both checks and throws IllegalArgumentException.
   */
  public static SurveyLogSessionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyLogSessionTypeProxy.class + " with value " + swigValue);
  }

  private SurveyLogSessionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Order matches declaration order, which keeps each constant at the index equal to its
   * swigValue.
   */
  private static SurveyLogSessionTypeProxy[] swigValues = { SurveyLogSessionType_Check, SurveyLogSessionType_FastStatic, SurveyLogSessionType_FastStaticOnController, SurveyLogSessionType_ScheduledStaticSingle, SurveyLogSessionType_StaticSingle, SurveyLogSessionType_StaticSingleOnController };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
