/*
 * Pairs each label stack alignment constant with an integer code, which getValue returns and
 * fromValue maps back to the constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelStackAlignment {
  AUTOMATIC(0),
  DYNAMIC(1),
  TEXTSYMBOL(2)
  ;

  public static LabelStackAlignment fromValue(int value)
  {
    LabelStackAlignment result = null;
    for (LabelStackAlignment e : LabelStackAlignment.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    // Any code outside 0 to 2 leaves result null and throws rather than returning null.
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackAlignment.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private LabelStackAlignment(int value)
  {
    mValue = value;
  }
}
