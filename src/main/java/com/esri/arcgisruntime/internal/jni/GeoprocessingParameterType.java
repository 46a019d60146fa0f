package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the types of geoprocessing parameters.
 */
public enum GeoprocessingParameterType {
  /**
   * A boolean input parameter.
   */
  GEOPROCESSINGBOOLEAN(0),
  /**
   * A data file parameter.
   */
  GEOPROCESSINGDATAFILE(1),
  /**
   * A date time parameter.
   */
  GEOPROCESSINGDATE(2),
  /**
   * A floating point number.
   */
  GEOPROCESSINGDOUBLE(3),
  /**
   * A features input parameter.
   */
  GEOPROCESSINGFEATURES(4),
  /**
   * A linear unit input parameter.
   */
  GEOPROCESSINGLINEARUNIT(5),
  /**
   * A long integer parameter.
   */
  GEOPROCESSINGLONG(6),
  /**
   * A multivalue.
   */
  GEOPROCESSINGMULTIVALUE(7),
  /**
   * A raster dataset.
   */
  GEOPROCESSINGRASTER(8),
  /**
   * A text value.
   */
  GEOPROCESSINGSTRING(9),
  /**
   * An unknown input parameter type. 
   */
  GEOPROCESSINGUNKNOWNPARAMETER(10);

  private final int mValue;

  /**
   * Scans a fresh values() array on each call; codes 0 to 10 map in declaration order. Any other
   * code throws rather than yielding GEOPROCESSINGUNKNOWNPARAMETER.
   */
  public static GeoprocessingParameterType fromValue(int value) {
    GeoprocessingParameterType enumType = null;
    for (GeoprocessingParameterType type : GeoprocessingParameterType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
    }
    return enumType;
  }

  /**
   * Returns the stored code. It equals ordinal() only because the codes run from 0 to 10 without
   * gaps.
   */
  public int getValue() {
    return mValue;
  }

  private GeoprocessingParameterType(int type) {
    mValue = type;
  }
}
