/*
 * Converts integer codes into sublayer kinds through fromValue; there is no getter, so the
 * conversion only goes from int to constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISSublayerType {
  UNKNOWN(-1), ARCGISMAPIMAGESUBLAYER(0), ARCGISTILEDSUBLAYER(1), SUBTYPESUBLAYER(2);

  private final int mValue;

  CoreArcGISSublayerType(int value) {
    this.mValue = value;
  }

  public static CoreArcGISSublayerType fromValue(int value) {
    CoreArcGISSublayerType[] entries = values();
    int length = entries.length;

    CoreArcGISSublayerType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // Any code outside -1 to 2 ends here, so callers get an exception rather than null.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISSublayerType.values()");
  }
}
