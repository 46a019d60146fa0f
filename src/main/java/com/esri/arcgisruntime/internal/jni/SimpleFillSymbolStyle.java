/*
 * Two-way mapping between eight fill styles and the codes 0 to 7.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SimpleFillSymbolStyle {
  BACKWARDDIAGONAL(0),
  CROSS(1),
  DIAGONALCROSS(2),
  FORWARDDIAGONAL(3),
  HORIZONTAL(4),
  /**
   * NULL is an ordinary constant with code 5, so fromValue(5) returns it and not a Java null.
   */
  NULL(5),
  SOLID(6),
  VERTICAL(7);
  
  private final int mValue;
  
  SimpleFillSymbolStyle(int value) {
    this.mValue = value;
  }
  
  /**
   * Returns the first constant whose code matches. fromValue(7) reaches VERTICAL after eight
   * comparisons, and 8 throws.
   */
  public static SimpleFillSymbolStyle fromValue(int value) {
    SimpleFillSymbolStyle[] allValues = values();
    int length = allValues.length;
    int index = 0;
    SimpleFillSymbolStyle simpleFillSymbolStyle;
    while (true) {
      simpleFillSymbolStyle = null;
      if (index < length) {
        simpleFillSymbolStyle = allValues[index];
        if (value == simpleFillSymbolStyle.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (simpleFillSymbolStyle != null)
      return simpleFillSymbolStyle; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleFillSymbolStyle.values()");
  }
  
  /**
   * Returns the code that fromValue decodes.
   */
  public int getValue() {
    return this.mValue;
  }
}
