/*
 * Pairs two area-symbolization constants with integer codes and converts both ways: fromValue
 * turns an int into a constant and getValue turns a constant back into an int.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreENCAreaSymbolizationType {
  /**
   * Codes start at 4, not 0, so fromValue(0) throws and ordinal() cannot be used in place of
   * getValue().
   */
  PLAIN(4), SYMBOLIZED(5);

  private final int mValue;

  CoreENCAreaSymbolizationType(int value) {
    this.mValue = value;
  }

  public static CoreENCAreaSymbolizationType fromValue(int value) {
    CoreENCAreaSymbolizationType[] entries = values();
    int length = entries.length;

    CoreENCAreaSymbolizationType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreENCAreaSymbolizationType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
