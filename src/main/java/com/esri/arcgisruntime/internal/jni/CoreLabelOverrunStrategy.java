/*
 * Maps three overrun strategies to codes 0 to 2 and back, through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelOverrunStrategy {
  AUTOMATIC(0), NONE(1), ALLOW(2);

  private final int mValue;

  CoreLabelOverrunStrategy(int value) {
    this.mValue = value;
  }

  public static CoreLabelOverrunStrategy fromValue(int value) {
    CoreLabelOverrunStrategy[] entries = values();
    int length = entries.length;

    CoreLabelOverrunStrategy entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // Reached for any code outside 0 to 2; the message names the rejected code, for example "Value
    // 7 not found in CoreLabelOverrunStrategy.values()".
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
  }

  public int getValue() {
    return mValue;
  }
}
