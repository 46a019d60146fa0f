package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * The type of event that sets off a fence rule.
 ******************************************************************/
public enum FenceRuleType {
  /**
   * The fence rule expression evaluates to true at the last data update, but is false at the second most recent data update.
   **/
  ENTER(0),
  /**
   * The fence rule expression evaluates to true at the second most recent data update, but is false at the last update.
   **/
  EXIT(1),
  /**
   * Either an enter or an exit event.
   **/
  ENTEROREXIT(2)
  ;

  /**
   * Resolves a native code to ENTER, EXIT or ENTEROREXIT, and codes outside 0..2 throw
   * UnsupportedOperationException. ENTEROREXIT has its own code 2, not a bitwise combination of 0
   * and 1.
   */
  public static FenceRuleType fromValue(int value)
  {
    FenceRuleType result = null;
    for (FenceRuleType e : FenceRuleType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRuleType.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private FenceRuleType(int value)
  {
    mValue = value;
  }
}
