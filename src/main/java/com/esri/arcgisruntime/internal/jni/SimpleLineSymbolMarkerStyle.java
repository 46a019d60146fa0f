package com.esri.arcgisruntime.internal.jni;

/**
 * Only two codes exist: 0 for NONE and 1 for ARROW. NONE is a real choice here, not a marker for a
 * code that was not recognized.
 */
public enum SimpleLineSymbolMarkerStyle {

  /**
   * Do not draw a marker at the line segment's origin or destination.
   */
  NONE(0),

  /**
   * Draw an arrow at the line segment's origin or destination.
   */
  ARROW(1)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link SimpleLineSymbolMarkerStyle} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link SimpleLineSymbolMarkerStyle} enum constant
   * @return the {@link SimpleLineSymbolMarkerStyle} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static SimpleLineSymbolMarkerStyle fromValue(int value) {
    for (SimpleLineSymbolMarkerStyle e : SimpleLineSymbolMarkerStyle.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Any code other than 0 or 1 ends here instead of falling back to NONE.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerStyle.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  SimpleLineSymbolMarkerStyle(int value) {
    mValue = value;
}
}
