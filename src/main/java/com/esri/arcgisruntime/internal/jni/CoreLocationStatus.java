/*
 * Resolves integer codes 0 to 3 into location-status constants through fromValue, which copies
 * values() and checks each constant's stored code in turn.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationStatus {
  /**
   * NOTLOCATED carries 0 and NOTREACHED carries 3, so fromValue(3) returns NOTREACHED while
   * fromValue(4) falls through to the exception.
   */
  NOTLOCATED(0),

  ONCLOSEST(1),

  ONCLOSESTNOTRESTRICTED(2),

  NOTREACHED(3);

  public static CoreLocationStatus fromValue(int n) {
    CoreLocationStatus res = null;
    for (CoreLocationStatus i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      throw new UnsupportedOperationException("Value " + n + " not found in CoreLocationStatus.values()");
    }
  }
  private final int mValue;

  private CoreLocationStatus(int value) {
    this.mValue = value;
  }
}
