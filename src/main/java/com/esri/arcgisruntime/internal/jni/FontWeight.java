/*
 * Pairs the two font weights with integer codes, BOLD as 0 and NORMAL as 1, and converts in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;


public enum FontWeight {
  BOLD(0),
  NORMAL(1);
  
  private final int mValue;
  
  FontWeight(int value) {
    this.mValue = value;
  }
  
  /**
   * Linear scan of values(). fromValue(1) returns NORMAL on the second comparison, and
   * fromValue(2) throws.
   */
  public static FontWeight fromValue(int value) {
    FontWeight[] allValues = values();
    int length = allValues.length;
    int index = 0;
    FontWeight fontWeight;
    while (true) {
      fontWeight = null;
      if (index < length) {
        fontWeight = allValues[index];
        if (value == fontWeight.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (fontWeight != null)
      return fontWeight; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
  }
  
  public int getValue() {
    return this.mValue;
  }
}
