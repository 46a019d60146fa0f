/*
 * Maps feature tiling modes to integer codes in both directions, through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Defines how feature tiles are requested.
 */
public enum FeatureTilingMode2 {

  /**
   * Use feature tiling when supported.
   */
  ENABLEDWHENSUPPORTED(0),
  /**
   * Feature tiling is disabled.
   */
  DISABLED(1);

  private final int mValue;

  /**
   * Returns the first constant whose code equals value: 1 gives DISABLED, and 2 throws.
   */
  public static FeatureTilingMode2 fromValue(int value) {
    FeatureTilingMode2 enumType = null;
    for (FeatureTilingMode2 type : FeatureTilingMode2.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
    }
    return enumType;
  }

  /**
   * fromValue(x.getValue()) gives back x, because the two codes are distinct.
   */
  public int getValue() {
    return mValue;
  }

  private FeatureTilingMode2(int type) {
    mValue = type;
  }
}
