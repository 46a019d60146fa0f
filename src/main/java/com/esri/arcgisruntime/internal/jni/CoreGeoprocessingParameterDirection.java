/*
 * Maps INPUT and OUTPUT to the codes 0 and 1, and fromValue turns a code back into its direction.
 */
package com.esri.arcgisruntime.internal.jni;

/** The direction of a geoprocessing service parameter.*/
public enum CoreGeoprocessingParameterDirection {
  /** An input parameter. */
  INPUT(0),
  /** An output parameter. */
  OUTPUT(1);

  private final int mValue;

  CoreGeoprocessingParameterDirection(int value) {
    mValue = value;
  }

  public static CoreGeoprocessingParameterDirection fromValue(int value) {

    CoreGeoprocessingParameterDirection e = null;

    for (CoreGeoprocessingParameterDirection type : CoreGeoprocessingParameterDirection.values()) {

      // The first matching constant is kept and the loop stops; a value such as 2 matches none and
      // reaches the throw below.
      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");

    return e;
  }

}
