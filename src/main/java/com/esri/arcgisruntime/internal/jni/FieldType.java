package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * The field type of the field.
 ******************************************************************/
public enum FieldType {
  /**
   * Unknown field type.
   **/
  UNKNOWN(-1),
  /**
   * 16-bit signed integer.
   **/
  INT16(0),
  /**
   * 32-bit signed integer.
   **/
  INT32(1),
  /**
   * 64-bit signed integer.
   **/
  INT64(2),
  /**
   * Globally unique identifier.
   **/
  GUID(3),
  /**
   * Single precision floating point value.
   **/
  FLOAT32(4),
  /**
   * Double precision floating point value.
   **/
  FLOAT64(5),
  /**
   * Date.
   **/
  DATE(6),
  /**
   * String.
   **/
  TEXT(7),
  /**
   * Object identifier field type.
   **/
  OID(8),
  /**
   * Global id field type.
   **/
  GLOBALID(9),
  /**
   * Binary large object.
   **/
  BLOB(10),
  /**
   * Geometry field type.
   **/
  GEOMETRY(11),
  /**
   * Raster field type.
   **/
  RASTER(12),
  /**
   * Field type for storing XML-formatted data.
   **/
  XML(13)
  ;

  /**
   * Scans 15 constants: -1 returns UNKNOWN, and 0..13 map in declaration order (8 gives OID, 13
   * gives XML). Other codes throw UnsupportedOperationException.
   */
  public static FieldType fromValue(int value)
  {
    FieldType result = null;
    for (FieldType e : FieldType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
    return result;
  }
  /**
   * Returns -1 for UNKNOWN, and every other code is ordinal() minus one.
   */
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private FieldType(int value)
  {
    mValue = value;
  }
}
