package com.esri.arcgisruntime.internal.jni;

/**
 * The simple line symbol style values.
 */
public enum SimpleLineSymbolStyle  {

  /**
   * Codes follow declaration order from 0 to 11. NULL is an ordinary constant with code 4,
   * distinct from a Java null reference.
   */
  DASH(0),
  DASHDOT(1),
  DASHDOTDOT(2),
  DOT(3),
  NULL(4),
  SOLID(5),
  LONGDASH(6),
  LONGDASHDOT(7),
  SHORTDASH(8),
  SHORTDASHDOT(9),
  SHORTDASHDOTDOT(10),
  SHORTDOT(11)

;
  private final int mValue;

  /**
   * Returns the corresponding {@link SimpleLineSymbolStyle} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link SimpleLineSymbolStyle} enum constant
   * @return the {@link SimpleLineSymbolStyle} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static SimpleLineSymbolStyle fromValue(int value) {
    // Matching is on the stored code. For example, 5 gives SOLID.
    for (SimpleLineSymbolStyle e : SimpleLineSymbolStyle.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Codes outside 0 to 11, such as 12, end here.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolStyle.values()");
  }

   /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  SimpleLineSymbolStyle(int value) {
    mValue = value;
  }
}
