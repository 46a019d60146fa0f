/*
 * Converts between the two angle alignments, MAP as 0 and SCREEN as 1, in both directions.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SymbolAngleAlignment {
  MAP(0),
  SCREEN(1);
  
  private final int mValue;
  
  SymbolAngleAlignment(int value) {
    this.mValue = value;
  }
  
  /**
   * Compares value against each constant's code in declaration order. The second pass matches
   * SCREEN for 1, and any other value besides 0 leaves null and throws.
   */
  public static SymbolAngleAlignment fromValue(int value) {
    SymbolAngleAlignment[] allValues = values();
    int length = allValues.length;
    int index = 0;
    SymbolAngleAlignment symbolAngleAlignment;
    while (true) {
      symbolAngleAlignment = null;
      if (index < length) {
        symbolAngleAlignment = allValues[index];
        if (value == symbolAngleAlignment.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (symbolAngleAlignment != null)
      return symbolAngleAlignment; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAngleAlignment.values()");
  }
  
  /**
   * Returns the stored code, which fromValue turns back into the same constant.
   */
  public int getValue() {
    return this.mValue;
  }
}
