/*
 * Converts job message severity codes to constants: -1 maps to UNKNOWN, and 0 to 2 map to INFO,
 * WARNING and ERROR.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration representing types of job message severity.
 */
public enum JobMessageSeverity {
  UNKNOWN(-1),
  /**
   * Informational message.
   */
  INFO(0),
  /**
   * Warning message.
   */
  WARNING(1),
  /**
   * Error message.
   */
  ERROR(2);

  private final int mValue;

  private JobMessageSeverity(int type) {
    mValue = type;
  }

  /**
   * -1 returns UNKNOWN rather than throwing; only codes outside -1 to 2, such as 3, raise
   * UnsupportedOperationException.
   */
  public static JobMessageSeverity fromValue(int value) {
    JobMessageSeverity enumType = null;
    for (JobMessageSeverity type : JobMessageSeverity.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSeverity.values()");
    }
    return enumType;
  }
}
