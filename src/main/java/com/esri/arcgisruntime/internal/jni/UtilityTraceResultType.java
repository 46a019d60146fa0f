/*
 * Converts between the three trace result types and the codes 0 to 2, in both directions.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UtilityTraceResultType {
  ELEMENTS(0),
  FUNCTIONOUTPUTS(1),
  GEOMETRY(2);
  
  private final int mValue;
  
  UtilityTraceResultType(int value) {
    this.mValue = value;
  }
  
  /**
   * Walks the constants in declaration order and stops at the first matching code. fromValue(2)
   * returns GEOMETRY, and 3 or -1 throws UnsupportedOperationException.
   */
  public static UtilityTraceResultType fromValue(int value) {
    UtilityTraceResultType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    UtilityTraceResultType utilityTraceResultType;
    while (true) {
      utilityTraceResultType = null;
      if (index < length) {
        utilityTraceResultType = allValues[index];
        if (value == utilityTraceResultType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (utilityTraceResultType != null)
      return utilityTraceResultType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultType.values()");
  }
  
  /**
   * Returns the stored code, which equals ordinal() here.
   */
  public int getValue() {
    return this.mValue;
  }
}
