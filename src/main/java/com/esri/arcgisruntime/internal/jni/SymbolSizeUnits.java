package com.esri.arcgisruntime.internal.jni;

/**
 * DIPS is code 0 and METERS is code 1. getValue and fromValue must stay inverses of each other.
 */
public enum SymbolSizeUnits {
  /**
   * Size is specified in device independent pixels (DIPs).
   */
  DIPS(0),
  /**
   * Size is specified in physical units (meters).
   */
  METERS(1);

  private final int mValue;

  /**
   * Returns the corresponding {@link SymbolSizeUnits} enum constant for the given {@code value}.
   *
   * @param value for which to return the corresponding {@link SymbolSizeUnits} enum constant
   * @return the {@link SymbolSizeUnits} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static SymbolSizeUnits fromValue(int value) {
    for (SymbolSizeUnits e : SymbolSizeUnits.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Any code other than 0 or 1, negatives included, ends here. There is no fallback constant.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolSizeUnits.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  SymbolSizeUnits(int value) {
    mValue = value;
  }

}
