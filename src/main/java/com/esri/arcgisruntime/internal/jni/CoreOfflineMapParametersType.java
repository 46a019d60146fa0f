/*
 * Decodes integer codes into offline-parameter kinds, with -1 bound to UNKNOWN; there is no
 * getter, so conversion is one way.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreOfflineMapParametersType {
  /**
   * UNKNOWN takes -1 and the rest take 0 to 2, so each code is its constant's ordinal minus one;
   * fromValue(-1) returns UNKNOWN rather than throwing.
   */
  UNKNOWN(-1), GENERATEGEODATABASE(0), EXPORTVECTORTILES(1), EXPORTTILECACHE(2);

  private final int mValue;

  CoreOfflineMapParametersType(int value) {
    this.mValue = value;
  }

  public static CoreOfflineMapParametersType fromValue(int value) {
    CoreOfflineMapParametersType[] entries = values();
    int length = entries.length;

    CoreOfflineMapParametersType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineMapParametersType.values()");
  }
}
