/*
 * Pairs barrier weights with codes 0 to 3, rising from NONE to HIGH, and converts both ways.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelBarrierWeight {

  NONE(0),
  LOW(1),
  MEDIUM(2),
  HIGH(3);

  private final int mValue;

  public static LabelBarrierWeight fromValue(int v) {
    for (LabelBarrierWeight f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Any code outside 0 to 3 throws here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreLabelBarrierWeight.values()");
  }

  public int getValue() {
    return mValue;
  }

  private LabelBarrierWeight(int mValue) {
    this.mValue = mValue;
  }
}
