/*
 * Pairs geoprocessing execution types with int codes, with -1 marking UNKNOWN, and converts in
 * both directions through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** The execution type of the geoprocessing task. */
public enum CoreGeoprocessingExecutionType {
  UNKNOWN(-1),
  ASYNCHRONOUSSUBMIT(0),
  SYNCHRONOUSEXECUTE(1);

  private final int mValue;

  public static CoreGeoprocessingExecutionType fromValue(int value) {

    CoreGeoprocessingExecutionType e = null;

    for (CoreGeoprocessingExecutionType type : CoreGeoprocessingExecutionType.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // Only -1, 0 and 1 resolve; for example, 2 leaves e null and raises
    // UnsupportedOperationException naming the value.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreGeoprocessingExecutionType(int value) {
    mValue = value;
  }
}
