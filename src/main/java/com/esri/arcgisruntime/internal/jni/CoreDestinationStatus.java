/*
 * Turns the integer codes 0, 1 and 2 into destination-status constants; fromValue walks values()
 * and stops at the first constant whose stored code equals the argument.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDestinationStatus {
  NOTREACHED(0),

  APPROACHING(1),

  REACHED(2);

  public static CoreDestinationStatus fromValue(int n) {
    CoreDestinationStatus res = null;
    for (CoreDestinationStatus i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // Any code outside 0 to 2 ends in this exception, so callers never receive null from
      // fromValue.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreDestinationStatus.values()");
    }
  }
  private final int mValue;

  private CoreDestinationStatus(int value) {
    this.mValue = value;
  }
}
