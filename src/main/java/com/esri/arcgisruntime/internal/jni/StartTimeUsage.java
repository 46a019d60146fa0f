package com.esri.arcgisruntime.internal.jni;

/**
 * Describes how a start time is used.
 */
public enum StartTimeUsage {
  /**
   * Start time represents a time of departure.
   */
  DEPARTURETIME(0),
  /**
   * Start time represents a time of arrival.
   */
  ARRIVALTIME(1);

  private final int mValue;

  /**
   * Only 0 (departure) and 1 (arrival) are valid. Other codes throw, so there is no default usage.
   */
  public static StartTimeUsage fromValue(int value) {
    StartTimeUsage enumType = null;
    for (StartTimeUsage type : StartTimeUsage.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreStartTimeUsage.values()");
    }
    return enumType;
  }

  public int getValue() {
    return mValue;
  }

  private StartTimeUsage(int type) {
    mValue = type;
  }
}
