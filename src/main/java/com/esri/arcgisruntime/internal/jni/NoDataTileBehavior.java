package com.esri.arcgisruntime.internal.jni;

/**
 * Defines behavior used for the request of tiles that do not exist.
 */
public enum NoDataTileBehavior {
  
  /**
   * Unknown behavior.
   */
  UNKNOWN(-1),
  /**
   * Upsamples and returns a tile.
   */
  UPSAMPLE(0),
  /**
   * Returns a blank tile.
   */
  BLANK(1),
  /**
   * Shows an overlay indicating "no data".
   */
  SHOW(2);

  /**
   * Codes run from -1 to 2 and sit one below ordinal(); for example, BLANK has code 1 but ordinal
   * 2.
   */
  private final int mValue;

  /**
   * Codes outside -1 to 2 throw rather than mapping to UNKNOWN.
   */
  public static NoDataTileBehavior fromValue(int value) {
    NoDataTileBehavior enumType = null;
    for (NoDataTileBehavior type : NoDataTileBehavior.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNoDataTileBehavior.values()");
    }
    return enumType;
  }

  public int getValue() {
    return mValue;
  }

  private NoDataTileBehavior(int type) {
    mValue = type;
  }
}
