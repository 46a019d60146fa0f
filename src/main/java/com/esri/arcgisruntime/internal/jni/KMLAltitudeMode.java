package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * Specifies how altitude information of KML geometry is interpreted.
 ******************************************************************/
public enum KMLAltitudeMode {
  /**
   * Altitude mode not set
   **/
  UNKNOWN(-1),
  /**
   * Specifies that altitude is ignored. Geometry is clamped to the terrain.
   **/
  CLAMPTOGROUND(0),
  /**
   * Altitude values are interpreted relative to the terrain
   **/
  RELATIVETOGROUND(1),
  /**
   * Altitude values are interpreted as absolute.
   **/
  ABSOLUTE(2)
  ;

  /**
   * -1 resolves to UNKNOWN, the unset altitude mode, instead of failing. Codes outside -1..2 throw
   * UnsupportedOperationException.
   */
  public static KMLAltitudeMode fromValue(int value)
  {
    KMLAltitudeMode result = null;
    for (KMLAltitudeMode e : KMLAltitudeMode.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLAltitudeMode.values()");
    return result;
  }
  /**
   * Can return -1, so the result cannot be used as an array index.
   */
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private KMLAltitudeMode(int value)
  {
    mValue = value;
  }
}
