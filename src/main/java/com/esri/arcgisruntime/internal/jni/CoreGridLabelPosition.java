/*
 * Holds seven label-position constants with codes 0 to 6; getValue yields a constant's code and
 * fromValue searches values() for the constant carrying a given code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGridLabelPosition {
  GEOGRAPHIC(0),

  BOTTOMLEFT(1),

  BOTTOMRIGHT(2),

  TOPLEFT(3),

  TOPRIGHT(4),

  CENTER(5),

  ALLSIDES(6);

  public static CoreGridLabelPosition fromValue(int n) {
    CoreGridLabelPosition res = null;
    for (CoreGridLabelPosition i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // Only codes 0 through 6 resolve; fromValue(7) or fromValue(-1) reaches this exception
      // because the loop leaves res null.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreGridLabelPosition.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreGridLabelPosition(int value) {
    this.mValue = value;
  }
}
