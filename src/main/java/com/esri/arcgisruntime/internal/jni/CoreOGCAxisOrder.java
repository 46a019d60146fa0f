/*
 * Maps three axis-order settings to codes 0 to 2 and back through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreOGCAxisOrder {
  AUTO(0), SWAP(1), NOSWAP(2);

  private final int mValue;

  CoreOGCAxisOrder(int value) {
    this.mValue = value;
  }

  public static CoreOGCAxisOrder fromValue(int value) {
    CoreOGCAxisOrder[] entries = values();
    int length = entries.length;

    CoreOGCAxisOrder entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // Thrown for any code outside 0 to 2, so a bad code fails at once rather than defaulting to
    // AUTO.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreOGCAxisOrder.values()");
  }

  public int getValue() {
    return mValue;
  }
}
