package com.esri.arcgisruntime.internal.jni;

/**
 * Describes the type of statistical calculation to perform on a field value.
 */
public enum StatisticType2 {
  /**
   * Average the field values.
   */
  AVERAGE(0),
  /**
   * Count the field values.
   */
  COUNT(1),
  /**
   * Find maximum field value.
   */
  MAXIMUM(2),
  /**
   * Find minimum field value.
   */
  MINIMUM(3),
  /**
   * Calculate standard deviation of field values.
   */
  STANDARDDEVIATION(4),
  /**
   * Sum the field values.
   */
  SUM(5),
  /**
   * Calculate the variance of the field values.
   */
  VARIANCE(6);

  private final int mValue;

  /**
   * Codes 0 to 6 follow declaration order. A value such as 7 or -1 throws
   * UnsupportedOperationException, since there is no unknown constant to fall back to.
   */
  public static StatisticType2 fromValue(int value) {
    StatisticType2 enumType = null;
    for (StatisticType2 type : StatisticType2.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
    }
    return enumType;
  }

  /**
   * Returns the stored code rather than ordinal(), so the code survives a reordering of the
   * constants.
   */
  public int getValue() {
    return mValue;
  }

  private StatisticType2(int type) {
    mValue = type;
  }
}
