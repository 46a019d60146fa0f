/*
 * Maps three color-scheme constants to codes 1 to 3 in both directions through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreENCColorScheme {
  DAY(1), DUSK(2), NIGHT(3);

  private final int mValue;

  CoreENCColorScheme(int value) {
    this.mValue = value;
  }

  public static CoreENCColorScheme fromValue(int value) {
    CoreENCColorScheme[] entries = values();
    int length = entries.length;

    CoreENCColorScheme entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // Reached for 0 or any code above 3; for example, fromValue(2) stops earlier and returns DUSK.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreENCColorScheme.values()");
  }

  public int getValue() {
    return mValue;
  }
}
