package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 2 happen to equal the ordinals here, but the lookup matches only the stored codes.
 */
public enum KmlRefreshMode {

  /**
   * The refresh operation is triggered when the camera changes.
   */
  ONCHANGE(0),

  /**
   * The refresh operation is triggered when the time period specified by the refresh interval elapses.
   */
  ONINTERVAL(1),

  /**
   * The refresh operation is triggered when the network link expires.
   */
  ONEXPIRE(2)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link KmlRefreshMode} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link KmlRefreshMode} enum constant
   * @return the {@link KmlRefreshMode} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static KmlRefreshMode fromValue(int value) {
    for (KmlRefreshMode e : KmlRefreshMode.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // This is reached for any code outside 0 to 2. There is no UNKNOWN constant to fall back on,
    // so callers get an exception.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshMode.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  KmlRefreshMode(int value) {
    mValue = value;
  }

}
