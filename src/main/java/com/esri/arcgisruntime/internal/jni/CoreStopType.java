/*
 * Maps three stop kinds to codes 0 to 2 in both directions through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreStopType {
  STOP(0), WAYPOINT(1), RESTBREAK(2);

  private final int mValue;

  CoreStopType(int value) {
    this.mValue = value;
  }

  public static CoreStopType fromValue(int value) {
    CoreStopType[] entries = values();
    int length = entries.length;

    CoreStopType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // Reached only when no constant carries the code, for example 3 or -1.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
