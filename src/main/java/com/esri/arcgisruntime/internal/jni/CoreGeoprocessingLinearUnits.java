/*
 * Pairs eleven linear units and UNKNOWN with the contiguous codes -1 to 10; getValue gives a
 * unit's code, and fromValue looks a code up.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingLinearUnits {
  UNKNOWN(-1),
  CENTIMETER(0),
  DECIMETER(1),
  KILOMETER(2),
  METER(3),
  MILLIMETER(4),
  POINT(5),
  USNAUTICALMILE(6),
  USSURVEYFOOT(7),
  USSURVEYINCH(8),
  USSURVEYMILE(9),
  USSURVEYYARD(10);

  private final int mValue;

  public static CoreGeoprocessingLinearUnits fromValue(int value) {

    CoreGeoprocessingLinearUnits e = null;

    // Each call walks the constants in order, so METER (3) is found on the fifth check.
    for (CoreGeoprocessingLinearUnits type : CoreGeoprocessingLinearUnits.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingLinearUnits.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreGeoprocessingLinearUnits(int value) {
    mValue = value;
  }
}
