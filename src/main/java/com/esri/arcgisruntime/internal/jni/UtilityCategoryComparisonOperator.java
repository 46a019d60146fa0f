/*
 * Pairs the two category comparison operators, EXISTS as 0 and DOESNOTEXIST as 1, and converts
 * both ways through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityCategoryComparisonOperator {

  EXISTS(0),
  DOESNOTEXIST(1);

  private final int mValue;

  public static UtilityCategoryComparisonOperator fromValue(int v) {
    for (UtilityCategoryComparisonOperator f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Every code other than 0 or 1 throws.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreUtilityCategoryComparisonOperator.values()");
  }

  public int getValue() {
    return mValue;
  }

  private UtilityCategoryComparisonOperator(int mValue) {
    this.mValue = mValue;
  }
}
