/*
 * Maps curb approach kinds to fixed integer codes and back: the constructor stores each code,
 * getValue returns it, and fromValue finds the constant holding a given code.
 */
package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * The curb approach type.
 ******************************************************************/
public enum CurbApproach {
  EITHERSIDE(0),
  LEFTSIDE(1),
  RIGHTSIDE(2),
  NOUTURN(3),
  /**
   * Curb approach is unknown.
   **/
  UNKNOWN(4)
  ;

  /**
   * Scans the constants in declaration order, so 3 yields NOUTURN, while 5 or -1 match none and
   * throw UnsupportedOperationException.
   */
  public static CurbApproach fromValue(int value)
  {
    CurbApproach result = null;
    for (CurbApproach e : CurbApproach.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreCurbApproach.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private CurbApproach(int value)
  {
    mValue = value;
  }
}
