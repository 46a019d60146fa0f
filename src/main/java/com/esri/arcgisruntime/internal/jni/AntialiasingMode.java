/*
 * Maps integer codes 0 through 4 to antialiasing levels, from NONE up to BEST.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Provides options for configuring graphics antialiasing.
 */
public enum AntialiasingMode {

  NONE(0),
  FASTEST(1),
  FAST(2),
  NORMAL(3),
  BEST(4);

  /**
   * Code that fromValue matches against; each constant has its own.
   */
  private final int mValue;

  private AntialiasingMode(int type) {
    mValue = type;
  }

  /**
   * Scans the constants for a matching code: 3 yields NORMAL, while 5 or -1 throws.
   */
  public static AntialiasingMode fromValue(int value) {
    AntialiasingMode enumType = null;
    for (AntialiasingMode type : AntialiasingMode.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAntialiasingMode.values()");
    }
    return enumType;
  }
}
