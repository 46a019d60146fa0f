/*
 * Maps ten graphic-type constants to codes from -1 to 8 and back through fromValue; with no
 * getValue here, the stored code serves only that reverse lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLGraphicType {
  /**
   * Codes are offset from ordinals: UNKNOWN has ordinal 0 but code -1, so fromValue(0) returns
   * NONE and fromValue(-1) returns UNKNOWN.
   */
  UNKNOWN(-1),

  NONE(0),

  POINT(1),

  POLYLINE(2),

  POLYGON(3),

  EXTRUDEDPOINT(4),

  EXTRUDEDPOLYLINE(5),

  EXTRUDEDPOLYGON(6),

  MODEL(7),

  MULTIGEOMETRY(8);

  public static CoreKMLGraphicType fromValue(int n) {
    CoreKMLGraphicType res = null;
    for (CoreKMLGraphicType i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      throw new UnsupportedOperationException("Value " + n + " not found in CoreKMLGraphicType.values()");
    }
  }
  private final int mValue;

  private CoreKMLGraphicType(int value) {
    this.mValue = value;
  }
}
