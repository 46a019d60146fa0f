/*
 * Pairs each color kind with an integer code and resolves a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ColorType {

  UNKNOWN(-1),
  RGBCOLOR(0);

  private final int mValue;

  private ColorType(int mValue) {
    this.mValue = mValue;
  }

  public static ColorType fromValue(int v) {
    for (ColorType f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Any code other than -1 or 0 throws.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreColorType.values()");
  }
}
