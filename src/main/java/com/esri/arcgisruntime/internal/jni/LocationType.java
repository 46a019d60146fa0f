/*
 * Decodes codes -1 to 1 into location kinds, with -1 as UNKNOWN. Only fromValue reads the codes.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LocationType {
  UNKNOWN(-1),
  LOCATION(0),
  NMEALOCATION(1);
  
  private final int mValue;
  
  LocationType(int value) {
    this.mValue = value;
  }
  
  /**
   * fromValue(1) returns NMEALOCATION on the third comparison, and fromValue(2) runs past the end
   * and throws.
   */
  public static LocationType fromValue(int value) {
    LocationType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    LocationType locationType;
    while (true) {
      locationType = null;
      if (index < length) {
        locationType = allValues[index];
        if (value == locationType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (locationType != null)
      return locationType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
  }
}
