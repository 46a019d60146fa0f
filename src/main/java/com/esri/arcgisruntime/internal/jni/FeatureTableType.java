package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration of the types of feature tables.
 */
public enum FeatureTableType {
  /**
   * UNKNOWN is -1, so each code is one below its ordinal; for example, FEATURETABLE has code 0 and
   * ordinal 1. Convert with fromValue, not ordinal().
   */
  UNKNOWN(-1),
  /**
   * The default feature table.
   */
  FEATURETABLE(0),
  /**
   * A service feature table.
   */
  SERVICEFEATURETABLE(1),
  /**
   * A feature table in a geodatabase.
   */
  GEODATABASEFEATURETABLE(2),
  /**
   * A feature collection table.
   */
  FEATURECOLLECTIONTABLE(3),
  /**
   * A feature table from a shapefile.
   */
  SHAPEFILEFEATURETABLE(4),
  GEOPACKAGEFEATURETABLE(5),
  WFSFEATURETABLE(6),
  OGCFEATURECOLLECTIONTABLE(7);

  private final int mValue;

  private FeatureTableType(int type) {
    mValue = type;
  }

  /**
   * An unlisted code such as 8 throws instead of mapping to UNKNOWN.
   */
  public static FeatureTableType fromValue(int value) {
    FeatureTableType enumType = null;
    for (FeatureTableType type : FeatureTableType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
    }
    return enumType;
  }
}
