package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant carries a fixed integer code. getValue and fromValue translate through these
 * codes, not ordinals, so the codes must stay unique and unchanged when constants are reordered.
 */
public enum SimpleLineSymbolMarkerPlacement {


  /**
   * Places the marker at the beginning of the line.
   */
  BEGIN(0),

  /**
   * Places the marker at the end of the line.
   */
  END(1),

  /**
   * Places a marker at both the destination and origin of the line.
   */
  BEGINANDEND(2)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link SimpleLineSymbolMarkerPlacement} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link SimpleLineSymbolMarkerPlacement} enum constant
   * @return the {@link SimpleLineSymbolMarkerPlacement} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static SimpleLineSymbolMarkerPlacement fromValue(int value) {
    // This is a linear scan over values(), which returns a fresh array on each call. For example,
    // 2 gives BEGINANDEND.
    for (SimpleLineSymbolMarkerPlacement e : SimpleLineSymbolMarkerPlacement.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Any code other than 0, 1 or 2 ends here, since no constant stands for an unknown placement.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerPlacement.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  SimpleLineSymbolMarkerPlacement(int value) {
    mValue = value;
  }
}
