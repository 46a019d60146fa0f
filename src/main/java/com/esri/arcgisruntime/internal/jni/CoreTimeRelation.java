/*
 * Pairs time extent relations with the codes -1 to 2, with -1 being UNKNOWN, and resolves a code
 * back to its relation through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** The relation of two time extents. */

public enum CoreTimeRelation {
  UNKNOWN(-1),
  OVERLAPS(0),
  AFTERSTARTOVERLAPSEND(1),
  OVERLAPSSTARTWITHINEND(2);

  private final int mValue;

  CoreTimeRelation(int value) {
    mValue = value;
  }

  public static CoreTimeRelation fromValue(int value) {

    CoreTimeRelation e = null;

    for (CoreTimeRelation type : CoreTimeRelation.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // A code such as 3 matches nothing and throws.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");

    return e;
  }
}
