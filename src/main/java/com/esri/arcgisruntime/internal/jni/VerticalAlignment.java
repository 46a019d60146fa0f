package com.esri.arcgisruntime.internal.jni;

/**
 * BASELINE is code 0, then BOTTOM 1, MIDDLE 2 and TOP 3, so the order of the codes does not follow
 * vertical position.
 */
public enum VerticalAlignment {

  /**
   * Create a baseline aligned text (shifts the text angle to horizon plus 90 degree for vertical text).
   */
  BASELINE(0),

  /**
   * Create a bottom aligned text.
   */
  BOTTOM(1),

  /**
   * Create a middle aligned text.
   */
  MIDDLE(2),

  /**
   * Create a top aligned text.
   */
  TOP(3)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link VerticalAlignment} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link VerticalAlignment} enum constant
   * @return the {@link VerticalAlignment} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static VerticalAlignment fromValue(int value) {
    for (VerticalAlignment e : VerticalAlignment.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Codes outside 0 to 3 end here. For example, 2 gives MIDDLE and 4 throws.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreVerticalAlignment.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  VerticalAlignment(int value) {
    mValue = value;
  }
}
