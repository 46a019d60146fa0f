/*
 * Converts between the two anchor-placement constants and their integer codes 0 and 1, with
 * getValue going one way and fromValue searching values() the other.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolAnchorPlacementMode {
  RELATIVE(0),

  ABSOLUTE(1);

  public static CoreSymbolAnchorPlacementMode fromValue(int n) {
    CoreSymbolAnchorPlacementMode res = null;
    for (CoreSymbolAnchorPlacementMode i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // Any code other than 0 or 1 throws UnsupportedOperationException instead of defaulting to
      // RELATIVE or ABSOLUTE.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreSymbolAnchorPlacementMode.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreSymbolAnchorPlacementMode(int value) {
    this.mValue = value;
  }
}
