/*
 * Pairs geometry kinds with integer codes and converts both ways through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GeometryType2 {

  UNKNOWN(-1),
  POINT(1),
  ENVELOPE(2),
  POLYLINE(3),
  POLYGON(4),
  MULTIPOINT(5);

  private final int mValue;

  public static GeometryType2 fromValue(int v) {
    for (GeometryType2 lut : values()) {
      if (v == lut.mValue) {
        return (lut);
      }
    }
    // No constant holds code 0, so fromValue(0) throws here instead of yielding UNKNOWN, which is
    // -1.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreGeometryType.values()");
  }

  public int getValue() {
    return mValue;
  }

  private GeometryType2(int mValue) {
    this.mValue = mValue;
  }
}
