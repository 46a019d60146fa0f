package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * The type of a location data source.
 ******************************************************************/
public enum LocationDataSourceType {
  /**
   * Unknown implementation of LocationDataSource.
   **/
  UNKNOWN(-1),
  /**
   * A location data source.
   **/
  LOCATIONDATASOURCE(0),
  /**
   * A simulated location data source.
   **/
  SIMULATEDLOCATIONDATASOURCE(1),
  /**
   * An indoors location data source.
   **/
  INDOORSLOCATIONDATASOURCE(2),
  /**
   * A route tracker location data source.
   **/
  ROUTETRACKERLOCATIONDATASOURCE(3),
  /**
   * A location data source which receives NMEA sentences.
   **/
  NMEALOCATIONDATASOURCE(4)
  ;

  /**
   * -1 gives UNKNOWN rather than an exception, and only codes outside -1..4 throw
   * UnsupportedOperationException.
   */
  public static LocationDataSourceType fromValue(int value)
  {
    LocationDataSourceType result = null;
    for (LocationDataSourceType e : LocationDataSourceType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
    return result;
  }
  private LocationDataSourceType(int value)
  {
    mValue = value;
  }
  /**
   * Only fromValue reads this code. It is one less than ordinal(), because UNKNOWN comes first
   * with -1.
   */
  private final int mValue;
}
