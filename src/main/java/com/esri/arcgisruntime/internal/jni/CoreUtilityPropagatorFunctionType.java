/*
 * Maps three propagator functions to codes 1 to 3 in both directions through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityPropagatorFunctionType {
  /**
   * Codes start at 1, so getValue() equals ordinal() plus one; fromValue(0) throws and
   * fromValue(1) returns BITWISEAND.
   */
  BITWISEAND(1), MAX(2), MIN(3);

  private final int mValue;

  CoreUtilityPropagatorFunctionType(int value) {
    this.mValue = value;
  }

  public static CoreUtilityPropagatorFunctionType fromValue(int value) {
    CoreUtilityPropagatorFunctionType[] entries = values();
    int length = entries.length;

    CoreUtilityPropagatorFunctionType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
