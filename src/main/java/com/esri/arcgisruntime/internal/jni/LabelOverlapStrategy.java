package com.esri.arcgisruntime.internal.jni;

/**
 * Determines how to handle label overlaps.
 */
public enum LabelOverlapStrategy {
  /**
   * Let the system decide.
   */
  AUTOMATIC(0),
  /**
   * Allow overlapping.
   */
  ALLOW(1),
  /**
   * Avoid overlapping whenever possible.
   */
  AVOID(2),
  /**
   * Exclude labels that would overlap.
   */
  EXCLUDE(3);

  private final int mValue;

  /**
   * Codes 0 to 3 are accepted. An unknown code throws instead of defaulting to AUTOMATIC.
   */
  public static LabelOverlapStrategy fromValue(int value) {
    LabelOverlapStrategy enumType = null;
    for (LabelOverlapStrategy type : LabelOverlapStrategy.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
    }
    return enumType;
  }

  /**
   * Returns the stored code, which matches ordinal() only while the codes stay gapless from 0.
   */
  public int getValue() {
    return mValue;
  }

  private LabelOverlapStrategy(int type) {
    mValue = type;
  }
}
