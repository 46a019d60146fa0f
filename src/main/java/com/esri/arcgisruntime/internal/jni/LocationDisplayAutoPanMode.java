package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * The auto pan mode specifies the rules applied to automatically update the center of the map.
 ******************************************************************/
public enum LocationDisplayAutoPanMode {
  /**
   * Auto pan is off.
   **/
  OFF(0),
  /**
   * The map is recentered when the position approaches the edge of the screen.
   **/
  RECENTER(1),
  /**
   * The map is always centered on the position.
   **/
  NAVIGATION(2),
  /**
   * Compass navigation mode.
   **/
  COMPASSNAVIGATION(3)
  ;

  /**
   * Maps codes 0..3 to OFF, RECENTER, NAVIGATION and COMPASSNAVIGATION. Any other code throws
   * UnsupportedOperationException, so an unrecognised mode never silently becomes OFF.
   */
  public static LocationDisplayAutoPanMode fromValue(int value)
  {
    LocationDisplayAutoPanMode result = null;
    for (LocationDisplayAutoPanMode e : LocationDisplayAutoPanMode.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  /**
   * Codes must stay distinct, since fromValue stops at the first match.
   */
  private final int mValue;
  private LocationDisplayAutoPanMode(int value)
  {
    mValue = value;
  }
}
