/*
 * Pairs feature object kinds with integer codes and resolves a code back to its constant by a
 * linear scan.
 */
package com.esri.arcgisruntime.internal.jni;

public enum FeatureObjectType {

  UNKNOWN(-1),
  ARCGISFEATURE(0),
  FEATURE(1);

  private final int mValue;

  private FeatureObjectType(int mValue) {
    this.mValue = mValue;
  }

  public static FeatureObjectType fromValue(int v) {
    for (FeatureObjectType f : values()) {
        if (v == f.mValue) {
          return (f);
        }

    }
    // Codes outside -1 to 1 throw here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreFeatureObjectType.values()");
  }
}
