/*
 * Two-way mapping between the two unit systems, IMPERIAL as 0 and METRIC as 1.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UnitSystem2 {
  IMPERIAL(0),
  METRIC(1);
  
  private final int mValue;
  
  UnitSystem2(int value) {
    this.mValue = value;
  }
  
  /**
   * A linear scan returns the first matching constant. Any value other than 0 or 1 throws
   * UnsupportedOperationException.
   */
  public static UnitSystem2 fromValue(int value) {
    UnitSystem2[] allValues = values();
    int length = allValues.length;
    int index = 0;
    UnitSystem2 unitSystem;
    while (true) {
      unitSystem = null;
      if (index < length) {
        unitSystem = allValues[index];
        if (value == unitSystem.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (unitSystem != null)
      return unitSystem; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitSystem.values()");
  }
  
  /**
   * Returns the code for the reverse direction.
   */
  public int getValue() {
    return this.mValue;
  }
}
