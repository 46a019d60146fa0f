/*
 * Gives each separator break position a fixed integer code from 0 to 2, so getValue turns a
 * constant into its code and fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelStackSeparatorBreakPosition {
  /**
   * Automatically breaks at the locations assigned to the separator.
   **/
  AUTOMATIC(0),
  /**
   * Breaks after the separator.
   **/
  AFTER(1),
  /**
   * Breaks before the separator.
   **/
  BEFORE(2)
  ;

  public static LabelStackSeparatorBreakPosition fromValue(int value)
  {
    LabelStackSeparatorBreakPosition result = null;
    for (LabelStackSeparatorBreakPosition e : LabelStackSeparatorBreakPosition.values())
    {
      // Codes are unique, so the first match is the only match; for example 2 stops the loop at
      // BEFORE.
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackSeparatorBreakPosition.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private LabelStackSeparatorBreakPosition(int value)
  {
    mValue = value;
  }
}
