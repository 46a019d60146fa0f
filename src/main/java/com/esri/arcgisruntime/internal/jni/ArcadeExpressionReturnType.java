package com.esri.arcgisruntime.internal.jni;

public enum ArcadeExpressionReturnType {
  /**
   * An Arcade expression return type of automatic.
   **/
  AUTOMATIC(0),
  /**
   * An Arcade expression return type of number.
   **/
  NUMBER(1),
  /**
   * An Arcade expression return type of string.
   **/
  STRING(2),
  /**
   * An Arcade expression return type of dictionary.
   **/
  DICTIONARY(3),
  /**
   * An Arcade expression return type of any.
   **/
  ANY(4),
  /**
   * An Arcade expression return type of bool.
   **/
  BOOLEAN(5)
  ;

  /**
   * 0 maps to AUTOMATIC and 5 to BOOLEAN. Any code outside 0..5 throws
   * UnsupportedOperationException.
   */
  public static ArcadeExpressionReturnType fromValue(int value)
  {
    ArcadeExpressionReturnType result = null;
    for (ArcadeExpressionReturnType e : ArcadeExpressionReturnType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeExpressionReturnType.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  /**
   * Codes must stay unique, since fromValue stops at the first match.
   */
  private final int mValue;
  private ArcadeExpressionReturnType(int value)
  {
    mValue = value;
  }
}
