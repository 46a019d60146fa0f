package com.esri.arcgisruntime.internal.jni;

public enum ServiceAreaOverlapGeometry {
  /**
   * Allows service area polygons to overlap.
   **/
  OVERLAP(0),
  /**
   * Polygons with overlapping service areas are merged.
   **/
  DISSOLVE(1),
  /**
   * Service area polygons are split at overlaps.
   **/
  SPLIT(2)
  ;

  /**
   * Maps 0, 1 and 2 to OVERLAP, DISSOLVE and SPLIT. Any other code throws
   * UnsupportedOperationException instead of returning null.
   */
  public static ServiceAreaOverlapGeometry fromValue(int value)
  {
    ServiceAreaOverlapGeometry result = null;
    for (ServiceAreaOverlapGeometry e : ServiceAreaOverlapGeometry.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaOverlapGeometry.values()");
    return result;
  }
  /**
   * Inverse of fromValue for every constant.
   */
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private ServiceAreaOverlapGeometry(int value)
  {
    mValue = value;
  }
}
