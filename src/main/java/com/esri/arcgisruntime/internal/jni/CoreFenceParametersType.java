/*
 * Decodes integer codes 0 to 2 into fence-parameter kinds through a linear search in fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFenceParametersType {
  GRAPHICFENCEPARAMETERS(0), FEATUREFENCEPARAMETERS(1), GRAPHICSOVERLAYFENCEPARAMETERS(2);

  private final int mValue;

  CoreFenceParametersType(int value) {
    this.mValue = value;
  }

  public static CoreFenceParametersType fromValue(int value) {
    CoreFenceParametersType[] entries = values();
    int length = entries.length;

    CoreFenceParametersType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // There is no fallback constant, so a code such as -1 or 3 raises
    // UnsupportedOperationException instead of returning a default.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceParametersType.values()");
  }
}
