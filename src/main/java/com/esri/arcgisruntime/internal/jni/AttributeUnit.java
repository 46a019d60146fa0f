/*
 * Maps integer codes 0 to 15 to unit constants for lengths, decimal degrees and time spans,
 * decoding only.
 */
package com.esri.arcgisruntime.internal.jni;


public enum AttributeUnit {
  UNKNOWN(0),
  INCHES(1),
  FEET(2),
  YARDS(3),
  MILES(4),
  MILLIMETERS(5),
  CENTIMETERS(6),
  DECIMETERS(7),
  METERS(8),
  KILOMETERS(9),
  NAUTICALMILES(10),
  DECIMALDEGREES(11),
  SECONDS(12),
  MINUTES(13),
  HOURS(14),
  DAYS(15);
  
  /**
   * Each constant's code; only fromValue reads it, since the enum has no getter.
   */
  private final int mValue;
  
  AttributeUnit(int value) {
    this.mValue = value;
  }
  
  public static AttributeUnit fromValue(int value) {
    AttributeUnit[] allValues = values();
    int length = allValues.length;
    int index = 0;
    AttributeUnit attributeUnit;
    while (true) {
      attributeUnit = null;
      if (index < length) {
        attributeUnit = allValues[index];
        if (value == attributeUnit.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    // A null result means the scan passed the last constant. fromValue(16) and fromValue(-1)
    // therefore throw, while fromValue(4) stops on MILES after five comparisons.
    if (attributeUnit != null)
      return attributeUnit; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreAttributeUnit.values()");
  }
}
