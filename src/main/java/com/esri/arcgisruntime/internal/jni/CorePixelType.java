/*
 * Resolves pixel-type codes from -1 to 10 into constants with fromValue; the enum has no getValue,
 * so the stored code serves only that lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePixelType {
  UNKNOWN(-1),

  UINT1(0),

  UINT2(1),

  UINT4(2),

  /**
   * Because UNKNOWN takes -1, each later code is one below its ordinal: fromValue(3) scans past
   * four constants and returns UINT8, whose ordinal is 4.
   */
  UINT8(3),

  INT8(4),

  UINT16(5),

  INT16(6),

  UINT32(7),

  INT32(8),

  FLOAT32(9),

  FLOAT64(10);

  public static CorePixelType fromValue(int n) {
    CorePixelType res = null;
    for (CorePixelType i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      throw new UnsupportedOperationException("Value " + n + " not found in CorePixelType.values()");
    }
  }
  private final int mValue;

  private CorePixelType(int value) {
    this.mValue = value;
  }
}
