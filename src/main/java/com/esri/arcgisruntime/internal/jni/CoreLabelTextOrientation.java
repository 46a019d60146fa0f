package com.esri.arcgisruntime.internal.jni;

/**
 * Links three label-orientation constants to codes 0 to 2; getValue gives the code for a constant,
 * and fromValue finds the constant for a code or throws.
 */
public enum CoreLabelTextOrientation {
  AUTOMATIC(0),

  DIRECTION(1),

  SCREEN(2);

  public static CoreLabelTextOrientation fromValue(int n) {
    CoreLabelTextOrientation res = null;
    for (CoreLabelTextOrientation i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // Since the scan compares mValue and not ordinal(), adding a constant with a duplicate code
      // would make fromValue return only the first declared match.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreLabelTextOrientation.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreLabelTextOrientation(int value) {
    this.mValue = value;
  }
}
