/*
 * Holds a single feed type, LOCATIONGEOTRIGGERFEED, with code 0, and converts codes to it.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The types of raldetor feeds.
 */
public enum RaldetorFeedType {
  /**
   * Raldetor feed for location notifications.
   */
  LOCATIONGEOTRIGGERFEED(0);

  private final int mValue;

  private RaldetorFeedType(int type) {
    mValue = type;
  }

  /**
   * With one constant, only 0 succeeds; every other value, including -1, throws
   * UnsupportedOperationException after the loop finds no match.
   */
  public static RaldetorFeedType fromValue(int value) {
    RaldetorFeedType enumType = null;
    for (RaldetorFeedType type : RaldetorFeedType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRaldetorFeedType.values()");
    }
    return enumType;
  }
}
