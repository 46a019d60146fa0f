/*
 * Pairs line-of-sight visibility results with integer codes and resolves a code back to its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LineOfSightTargetVisibility {

  VISIBLE(0),
  OBSTRUCTED(1),
  UNKNOWN(2);

  private final int mValue;

  private LineOfSightTargetVisibility(int mValue) {
    this.mValue = mValue;
  }

  public static LineOfSightTargetVisibility fromValue(int v) {
    for (LineOfSightTargetVisibility f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // UNKNOWN is code 2 and not a fallback, so unmatched codes throw here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreLineOfSightTargetVisibility.values()");
  }
}
