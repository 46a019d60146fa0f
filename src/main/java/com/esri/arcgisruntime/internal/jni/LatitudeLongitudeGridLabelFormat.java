/*
 * Converts between the two latitude-longitude grid label formats and the codes 0 and 1 in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LatitudeLongitudeGridLabelFormat {
  DECIMALDEGREES(0),
  DEGREESMINUTESSECONDS(1);
  
  private final int mValue;
  
  LatitudeLongitudeGridLabelFormat(int value) {
    this.mValue = value;
  }
  
  /**
   * The result is reset to null before each bounds check. A value such as 2 fails against both
   * constants, leaves null and reaches the throw, while 1 stops on DEGREESMINUTESSECONDS.
   */
  public static LatitudeLongitudeGridLabelFormat fromValue(int value) {
    LatitudeLongitudeGridLabelFormat[] allValues = values();
    int length = allValues.length;
    int index = 0;
    LatitudeLongitudeGridLabelFormat labelFormat;
    while (true) {
      labelFormat = null;
      if (index < length) {
        labelFormat = allValues[index];
        if (value == labelFormat.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (labelFormat != null)
      return labelFormat; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
  }
  
  /**
   * Returns the same code that fromValue matches against.
   */
  public int getValue() {
    return this.mValue;
  }
}
