/*
 * Two-way mapping between the two MGRS grid label units and the codes 0 and 1.
 */
package com.esri.arcgisruntime.internal.jni;


public enum MGRSGridLabelUnit {
  KILOMETERSMETERS(0),
  METERS(1);
  
  private final int mValue;
  
  MGRSGridLabelUnit(int value) {
    this.mValue = value;
  }
  
  /**
   * Linear scan over values(). If two constants shared a code, the one declared first would win.
   * Any value other than 0 or 1 throws UnsupportedOperationException.
   */
  public static MGRSGridLabelUnit fromValue(int value) {
    MGRSGridLabelUnit[] allValues = values();
    int length = allValues.length;
    int index = 0;
    MGRSGridLabelUnit labelUnit;
    while (true) {
      labelUnit = null;
      if (index < length) {
        labelUnit = allValues[index];
        if (value == labelUnit.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (labelUnit != null)
      return labelUnit; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSGridLabelUnit.values()");
  }
  
  /**
   * Returns the stored code for the reverse direction.
   */
  public int getValue() {
    return this.mValue;
  }
}
