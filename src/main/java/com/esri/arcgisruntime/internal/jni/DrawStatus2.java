/*
 * Converts the integer drawing status codes 0 and 1 into INPROGRESS and COMPLETED.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents the drawing status.
 */
public enum DrawStatus2 {

  INPROGRESS(0),
  COMPLETED(1);

  private final int mValue;

  private DrawStatus2(int type) {
    mValue = type;
  }

  /**
   * Searches the constants by code: 1 yields COMPLETED, and any value other than 0 or 1 throws
   * UnsupportedOperationException.
   */
  public static DrawStatus2 fromValue(int value) {
    DrawStatus2 enumType = null;
    for (DrawStatus2 type : DrawStatus2.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawStatus.values()");
    }
    return enumType;
  }
}
