/*
 * Two-way mapping between seven trace types and the codes 0 to 6.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UtilityTraceType {
  CONNECTED(0),
  SUBNETWORK(1),
  UPSTREAM(2),
  DOWNSTREAM(3),
  ISOLATION(4),
  LOOPS(5),
  SHORTESTPATH(6);
  
  private final int mValue;
  
  UtilityTraceType(int value) {
    this.mValue = value;
  }
  
  /**
   * Linear search over values(). fromValue(6) reaches SHORTESTPATH after seven comparisons, while
   * 7 runs past the end, leaves null and throws.
   */
  public static UtilityTraceType fromValue(int value) {
    UtilityTraceType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    UtilityTraceType utilityTraceType;
    while (true) {
      utilityTraceType = null;
      if (index < length) {
        utilityTraceType = allValues[index];
        if (value == utilityTraceType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (utilityTraceType != null)
      return utilityTraceType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceType.values()");
  }
  
  /**
   * Returns the code that fromValue expects.
   */
  public int getValue() {
    return this.mValue;
  }
}
