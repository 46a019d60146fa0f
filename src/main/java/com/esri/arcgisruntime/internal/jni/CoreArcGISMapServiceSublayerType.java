/*
 * Translates integer codes into map-service sublayer constants, with -1 bound to UNKNOWN. The code
 * field is private and has no getter, so fromValue is the only place that reads it and conversion
 * runs from int to constant only.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISMapServiceSublayerType {
  UNKNOWN(-1), FEATURELAYER(0), TABLE(1), GROUPLAYER(2), RASTERLAYER(3), NETWORKANALYSISLAYER(4);

  private final int mValue;

  CoreArcGISMapServiceSublayerType(int value) {
    this.mValue = value;
  }

  public static CoreArcGISMapServiceSublayerType fromValue(int value) {
    CoreArcGISMapServiceSublayerType[] entries = values();
    int length = entries.length;

    CoreArcGISMapServiceSublayerType entry;
    // A linear scan over the six constants in declaration order: fromValue(2) returns GROUPLAYER,
    // while a code with no constant, such as 5, ends the loop and throws.
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISMapServiceSublayerType.values()");
  }
}
