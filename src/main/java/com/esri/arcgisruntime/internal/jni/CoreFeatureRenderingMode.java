/*
 * Converts rendering modes to and from the int codes 0 to 2: getValue reads a constant's code, and
 * fromValue scans the constants for the one holding a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureRenderingMode {
  AUTOMATIC(0),
  STATIC(1),
  DYNAMIC(2);

  private final int mValue;

  public static CoreFeatureRenderingMode fromValue(int value) {

    CoreFeatureRenderingMode e = null;

    for (CoreFeatureRenderingMode type : CoreFeatureRenderingMode.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // An unmatched code such as 5 throws, so null is never returned.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreFeatureRenderingMode(int value) {
    mValue = value;
  }
}
