/*
 * Maps three repeat strategies to codes 0 to 2 and back through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelRepeatStrategy {
  AUTOMATIC(0), NONE(1), REPEAT(2);

  private final int mValue;

  private CoreLabelRepeatStrategy(int value) {
    this.mValue = value;
  }

  public static CoreLabelRepeatStrategy fromValue(int value) {
    CoreLabelRepeatStrategy[] entries = values();
    int length = entries.length;

    // Returns the first constant whose code matches, so fromValue(2) returns REPEAT; if two
    // constants ever shared a code, the one declared first would win.
    for(int index = 0; index < length; ++index) {
      CoreLabelRepeatStrategy entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRepeatStrategy.values()");
  }

  public int getValue() {
    return mValue;
  }
}
