package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * Specifies the type of a location sensor.
 ******************************************************************/
public enum SensorType {
  /**
   * Sensor is a GPS (Global Positioning System).
   **/
  GPS(0),
  /**
   * Sensor is an IBeacon.
   **/
  IBEACON(1),
  /**
   * Sensor is a magnetometer.
   **/
  MAGNETOMETER(2),
  /**
   * Sensor is an accelerometer.
   **/
  ACCELEROMETER(3),
  /**
   * Sensor is a gyroscope.
   **/
  GYROSCOPE(4),
  /**
   * Sensor is Wi-Fi.
   **/
  WIFI(5),
  /**
   * Sensor is an Apple indoor positioning system (IPS).
   **/
  APPLEIPS(6)
  ;

  /**
   * Resolves a native code 0..6 to its sensor constant by scanning values(). Codes such as 7 or -1
   * throw UnsupportedOperationException. A new sensor needs a code not already used.
   */
  public static SensorType fromValue(int value)
  {
    SensorType result = null;
    for (SensorType e : SensorType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorType.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private SensorType(int value)
  {
    mValue = value;
  }
}
