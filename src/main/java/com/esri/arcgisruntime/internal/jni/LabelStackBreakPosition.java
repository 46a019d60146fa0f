package com.esri.arcgisruntime.internal.jni;

public enum LabelStackBreakPosition {
  /**
   * Automatically breaks each substring.
   **/
  AUTOMATIC(0),
  /**
   * Breaks the labels, when necessary, after the substring.
   **/
  AFTER(1),
  /**
   * Breaks the labels, when necessary, before the substring.
   **/
  BEFORE(2)
  ;

  /**
   * Converts a native code to AUTOMATIC, AFTER or BEFORE. Any code outside 0..2 throws
   * UnsupportedOperationException, so an unknown code shows up as an exception rather than null.
   */
  public static LabelStackBreakPosition fromValue(int value)
  {
    LabelStackBreakPosition result = null;
    for (LabelStackBreakPosition e : LabelStackBreakPosition.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private LabelStackBreakPosition(int value)
  {
    mValue = value;
  }
}
