/*
 * Decodes an integer into one of two notification kinds; the enum has no getter, so it only
 * converts incoming codes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFenceNotificationType {
  ENTERED(0), EXITED(1);

  private final int mValue;

  CoreFenceNotificationType(int value) {
    this.mValue = value;
  }

  public static CoreFenceNotificationType fromValue(int value) {
    CoreFenceNotificationType[] entries = values();
    int length = entries.length;

    CoreFenceNotificationType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      // fromValue(1) matches EXITED on the second pass; 2 or higher finds no match and throws.
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceNotificationType.values()");
  }
}
