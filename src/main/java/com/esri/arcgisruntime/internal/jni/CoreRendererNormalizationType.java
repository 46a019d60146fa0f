/*
 * Associates four normalization constants with codes 0 to 3, readable through getValue and
 * resolved back to a constant through fromValue's scan of values().
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererNormalizationType {
  BYFIELD(0),

  BYLOG(1),

  BYPERCENTOFTOTAL(2),

  /**
   * NONE is last with code 3 rather than 0, so fromValue(0) yields BYFIELD, and a zero code does
   * not mean no normalization.
   */
  NONE(3);

  public static CoreRendererNormalizationType fromValue(int n) {
    CoreRendererNormalizationType res = null;
    for (CoreRendererNormalizationType i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      throw new UnsupportedOperationException("Value " + n + " not found in CoreRendererNormalizationType.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreRendererNormalizationType(int value) {
    this.mValue = value;
  }
}
