/*
 * Decodes integer codes 0 to 2 into elevation source kinds, with 0 meaning UNKNOWN. There is no
 * getter, so the mapping runs one way only.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ElevationSourceType {
  UNKNOWN(0),
  ARCGISTILEDELEVATIONSOURCE(1),
  RASTERELEVATIONSOURCE(2);
  
  private final int mValue;
  
  ElevationSourceType(int value) {
    this.mValue = value;
  }
  
  public static ElevationSourceType fromValue(int value) {
    ElevationSourceType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    ElevationSourceType elevationSourceType;
    while (true) {
      // The result is reset on every pass, so running off the end of the array leaves null. A
      // value such as 3 then reaches the exception.
      elevationSourceType = null;
      if (index < length) {
        elevationSourceType = allValues[index];
        if (value == elevationSourceType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (elevationSourceType != null)
      return elevationSourceType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreElevationSourceType.values()");
  }
}
