/*
 * Holds two accuracy modes with codes 0 and 1 and converts between code and constant in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFenceRaldetorFeedAccuracyMode {
  USEGEOMETRY(0), USEGEOMETRYWITHACCURACY(1);

  private final int mValue;

  CoreFenceRaldetorFeedAccuracyMode(int value) {
    this.mValue = value;
  }

  /**
   * Compares the given int with each constant's code in declaration order; fromValue(1) returns
   * USEGEOMETRYWITHACCURACY, and any code other than 0 or 1 throws.
   */
  public static CoreFenceRaldetorFeedAccuracyMode fromValue(int value) {
    CoreFenceRaldetorFeedAccuracyMode[] entries = values();
    int length = entries.length;

    CoreFenceRaldetorFeedAccuracyMode entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRaldetorFeedAccuracyMode.values()");
  }

  public int getValue() {
    return mValue;
  }
}
