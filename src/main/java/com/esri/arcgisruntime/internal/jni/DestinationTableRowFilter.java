/*
 * Converts between the two row-filter constants and the integer codes 0 and 1 in both directions:
 * fromValue decodes and getValue encodes. For any constant f, fromValue(f.getValue()) returns f.
 */
package com.esri.arcgisruntime.internal.jni;


public enum DestinationTableRowFilter {
  ALL(0),
  RELATEDONLY(1);
  
  private final int mValue;
  
  DestinationTableRowFilter(int value) {
    this.mValue = value;
  }
  
  /**
   * Scans values() in declaration order and returns the first constant whose code equals value.
   * Any value other than 0 or 1 throws UnsupportedOperationException.
   */
  public static DestinationTableRowFilter fromValue(int value) {
    DestinationTableRowFilter[] allValues = values();
    int length = allValues.length;
    int index = 0;
    DestinationTableRowFilter destinationTableRowFilter;
    while (true) {
      destinationTableRowFilter = null;
      if (index < length) {
        destinationTableRowFilter = allValues[index];
        if (value == destinationTableRowFilter.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (destinationTableRowFilter != null)
      return destinationTableRowFilter; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
  }
  
  /**
   * Returns the stored code, not ordinal(), even though the two agree here.
   */
  public int getValue() {
    return this.mValue;
  }
}
