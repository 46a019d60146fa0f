package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration representing the source of a job message.
 */
public enum JobMessageSource {
  /**
   * A client message.
   */
  CLIENT(0),
  /**
   * A service message.
   */
  SERVICE(1);

  private final int mValue;

  private JobMessageSource(int type) {
    mValue = type;
  }

  /**
   * Accepts 0 for CLIENT and 1 for SERVICE. Any other code throws UnsupportedOperationException.
   */
  public static JobMessageSource fromValue(int value) {
    JobMessageSource enumType = null;
    for (JobMessageSource type : JobMessageSource.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSource.values()");
    }
    return enumType;
  }
}
