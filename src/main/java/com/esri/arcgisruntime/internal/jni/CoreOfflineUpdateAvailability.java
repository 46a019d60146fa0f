/*
 * Decodes integer codes -1 to 1 into update-availability constants; the private code is read only
 * by fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreOfflineUpdateAvailability {
  /**
   * INDETERMINATE is a real constant bound to -1, so fromValue(-1) returns it, whereas 2 or -2
   * throws.
   */
  INDETERMINATE(-1), AVAILABLE(0), NONE(1);

  private final int mValue;

  CoreOfflineUpdateAvailability(int value) {
    this.mValue = value;
  }

  public static CoreOfflineUpdateAvailability fromValue(int value) {
    CoreOfflineUpdateAvailability[] entries = values();
    int length = entries.length;

    CoreOfflineUpdateAvailability entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineUpdateAvailability.values()");
  }
}
