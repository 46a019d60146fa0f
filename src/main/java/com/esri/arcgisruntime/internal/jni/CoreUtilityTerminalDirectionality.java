/*
 * Decodes codes 1 and 2 into terminal-directionality constants; there is no getter, so conversion
 * is one way.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTerminalDirectionality {
  UNIDIRECTIONAL(1), BIDIRECTIONAL(2);

  private final int mValue;

  CoreUtilityTerminalDirectionality(int value) {
    this.mValue = value;
  }

  public static CoreUtilityTerminalDirectionality fromValue(int value) {
    CoreUtilityTerminalDirectionality[] entries = values();
    int length = entries.length;

    CoreUtilityTerminalDirectionality entry;
    // Two entries are checked: fromValue(2) returns BIDIRECTIONAL, while 0 matches neither and
    // falls through to the exception.
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTerminalDirectionality.values()");
  }
}
