/*
 * Pairs attribute comparison operators with codes 0 to 9 and converts both ways through fromValue
 * and getValue, so each code maps back to the same constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityAttributeComparisonOperator {

  EQUAL(0),
  NOTEQUAL(1),
  GREATERTHAN(2),
  GREATERTHANEQUAL(3),
  LESSTHAN(4),
  LESSTHANEQUAL(5),
  INCLUDESTHEVALUES(6),
  DOESNOTINCLUDETHEVALUES(7),
  INCLUDESANY(8),
  DOESNOTINCLUDEANY(9);

  private final int mValue;

  public static UtilityAttributeComparisonOperator fromValue(int v) {
    for (UtilityAttributeComparisonOperator f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // fromValue(10), or any negative code, throws here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreUtilityAttributeComparisonOperator.values()");
  }

  public int getValue() {
    return mValue;
  }

  private UtilityAttributeComparisonOperator(int mValue) {
    this.mValue = mValue;
  }
}
