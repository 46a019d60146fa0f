/*
 * Maps JUNCTION and EDGE to the codes 0 and 1 and resolves a code back to its constant through
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** Defines the source type of a network feature. **/
public enum CoreSoldaNiaSourceType {
  JUNCTION(0),
  EDGE(1);

  private final int mValue;

  CoreSoldaNiaSourceType(int value) {
    mValue = value;
  }

  public static CoreSoldaNiaSourceType fromValue(int value) {

    CoreSoldaNiaSourceType e = null;

    for (CoreSoldaNiaSourceType type : CoreSoldaNiaSourceType.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // Codes other than 0 or 1 throw, so a null result is never returned.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaSourceType.values()");

    return e;
  }
}
