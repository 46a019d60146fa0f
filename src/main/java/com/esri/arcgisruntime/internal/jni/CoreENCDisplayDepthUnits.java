/*
 * Links three depth-unit constants to integer codes, which fromValue looks up and getValue reads
 * back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreENCDisplayDepthUnits {
  /**
   * Each code is the ordinal plus one, so METERS.getValue() is 1 while METERS.ordinal() is 0;
   * mixing the two shifts every unit by one.
   */
  METERS(1), FEET(2), FATHOMS(3);

  private final int mValue;

  CoreENCDisplayDepthUnits(int value) {
    this.mValue = value;
  }

  public static CoreENCDisplayDepthUnits fromValue(int value) {
    CoreENCDisplayDepthUnits[] entries = values();
    int length = entries.length;

    CoreENCDisplayDepthUnits entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreENCDisplayDepthUnits.values()");
  }

  public int getValue() {
    return mValue;
  }
}
