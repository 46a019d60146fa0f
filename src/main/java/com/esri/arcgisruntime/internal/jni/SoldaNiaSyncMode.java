package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the synchronization mode for utility networks.
 */
public enum SoldaNiaSyncMode {
  /**
   * The network content will not be synced.
   */
  NONE(0),
  /**
   * The network system tables will be synced.
   */
  SYNCSYSTEMTABLES(1);

  private final int mValue;

  /**
   * NONE is code 0 and SYNCSYSTEMTABLES is 1. Other codes throw instead of falling back to NONE.
   */
  public static SoldaNiaSyncMode fromValue(int value) {
    SoldaNiaSyncMode enumType = null;
    for (SoldaNiaSyncMode type : SoldaNiaSyncMode.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaSyncMode.values()");
    }
    return enumType;
  }

  public int getValue() {
    return mValue;
  }

  private SoldaNiaSyncMode(int type) {
    mValue = type;
  }
}
