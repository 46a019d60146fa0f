/*
 * Pairs label angle rotation kinds with codes 0 to 2 and converts both ways through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelAngleRotationType {

  AUTOMATIC(0),
  ARITHMETIC(1),
  GEOGRAPHIC(2);

  private final int mValue;

  public static LabelAngleRotationType fromValue(int v) {
    for (LabelAngleRotationType f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Codes of 3 or more, or below 0, throw here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreLabelAngleRotationType.values()");
  }

  public int getValue() {
    return mValue;
  }

  private LabelAngleRotationType(int mValue) {
    this.mValue = mValue;
  }
}
