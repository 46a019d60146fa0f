/*
 * Pairs each font-style constant with an integer code, exposed by getValue, and resolves a code
 * back to its constant through fromValue's linear search.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFontStyle {
  ITALIC(0),

  /**
   * The codes are stored explicitly, so fromValue(1) yields NORMAL even if the constants are
   * reordered and ordinal() changes.
   */
  NORMAL(1),

  OBLIQUE(2);

  public static CoreFontStyle fromValue(int n) {
    CoreFontStyle res = null;
    for (CoreFontStyle i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      throw new UnsupportedOperationException("Value " + n + " not found in CoreFontStyle.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreFontStyle(int value) {
    this.mValue = value;
  }
}
