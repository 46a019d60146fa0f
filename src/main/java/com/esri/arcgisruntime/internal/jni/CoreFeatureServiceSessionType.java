/*
 * Maps TRANSIENT and PERSISTENT to the codes 0 and 1 and back, so fromValue(getValue(x)) returns x
 * for either constant.
 */
package com.esri.arcgisruntime.internal.jni;

/** Specifies a feature service session type. */
public enum CoreFeatureServiceSessionType {
  TRANSIENT(0),
  PERSISTENT(1);

  private final int mValue;

  public static CoreFeatureServiceSessionType fromValue(int value) {

    CoreFeatureServiceSessionType e = null;

    // The scan runs in declaration order; with two constants it checks at most two codes before
    // falling through to the throw.
    for (CoreFeatureServiceSessionType type : CoreFeatureServiceSessionType.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureServiceSessionType.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreFeatureServiceSessionType(int value) {
    mValue = value;
  }
}
