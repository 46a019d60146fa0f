/*
 * Decodes codes -1 to 2 into unit categories, with -1 as UNKNOWN. There is no getter.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UnitType {
  UNKNOWN(-1),
  LINEARUNIT(0),
  ANGULARUNIT(1),
  AREAUNIT(2);
  
  private final int mValue;
  
  UnitType(int value) {
    this.mValue = value;
  }
  
  /**
   * fromValue(2) returns AREAUNIT after four comparisons, and 3 leaves null and throws.
   */
  public static UnitType fromValue(int value) {
    UnitType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    UnitType unitType;
    while (true) {
      unitType = null;
      if (index < length) {
        unitType = allValues[index];
        if (value == unitType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (unitType != null)
      return unitType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
  }
}
