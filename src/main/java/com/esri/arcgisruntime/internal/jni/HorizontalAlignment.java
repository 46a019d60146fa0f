package com.esri.arcgisruntime.internal.jni;

/**
 * Codes are not in left-to-right order: CENTER is 0, JUSTIFY 1, LEFT 2 and RIGHT 3. Comparing or
 * doing arithmetic on codes does not reflect position.
 */
public enum HorizontalAlignment {

  /**
   * Center-justified text.
   */
  CENTER(0),

  /**
   * Space-justified text.
   */
  JUSTIFY(1),

  /**
   * Left-justified text.
   */
  LEFT(2),

  /**
   * Right-justified text.
   */
  RIGHT(3)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link HorizontalAlignment} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link HorizontalAlignment} enum constant
   * @return the {@link HorizontalAlignment} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static HorizontalAlignment fromValue(int value) {
    for (HorizontalAlignment e : HorizontalAlignment.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Codes outside 0 to 3 end here. For example, 2 gives LEFT and 4 throws.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreHorizontalAlignment.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  HorizontalAlignment(int value) {
    mValue = value;
  }
}
