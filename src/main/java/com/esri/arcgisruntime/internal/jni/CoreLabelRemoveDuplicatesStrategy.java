/*
 * Maps five duplicate-removal strategies to codes 0 to 4 in both directions: fromValue decodes an
 * int and getValue encodes a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelRemoveDuplicatesStrategy {
  /**
   * AUTOMATIC and NONE sit at opposite ends, with codes 0 and 4, so fromValue(4) scans all five
   * entries before returning NONE.
   */
  AUTOMATIC(0), ALL(1), FEATURETYPE(2), LABELCLASS(3), NONE(4);

  private final int mValue;

  CoreLabelRemoveDuplicatesStrategy(int value) {
    this.mValue = value;
  }

  public static CoreLabelRemoveDuplicatesStrategy fromValue(int value) {
    CoreLabelRemoveDuplicatesStrategy[] entries = values();
    int length = entries.length;

    CoreLabelRemoveDuplicatesStrategy entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
  }

  public int getValue() {
    return mValue;
  }
}
