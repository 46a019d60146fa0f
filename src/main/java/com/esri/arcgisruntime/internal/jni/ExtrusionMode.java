/*
 * Pairs extrusion modes with integer codes 0 to 4 and converts both ways through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ExtrusionMode {

  NONE(0),
  MINIMUM(1),
  MAXIMUM(2),
  ABSOLUTEHEIGHT(3),
  BASEHEIGHT(4);

  private final int mValue;

  public static ExtrusionMode fromValue(int v) {
    for (ExtrusionMode f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // fromValue(5), or any negative code, ends here with an exception.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreExtrusionMode.values()");
  }

  public int getValue() {
    return mValue;
  }

  private ExtrusionMode(int mValue) {
    this.mValue = mValue;
  }
}
