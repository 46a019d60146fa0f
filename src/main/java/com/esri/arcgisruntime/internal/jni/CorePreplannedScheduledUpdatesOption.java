/*
 * Maps NOUPDATES and DOWNLOADALLUPDATES to the codes 0 and 1; getValue and fromValue convert
 * between a constant and its code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePreplannedScheduledUpdatesOption {

  NOUPDATES(0),

  DOWNLOADALLUPDATES(1);

  private final int mValue;

  public static CorePreplannedScheduledUpdatesOption fromValue(int value) {

    CorePreplannedScheduledUpdatesOption e = null;

    for (CorePreplannedScheduledUpdatesOption type : CorePreplannedScheduledUpdatesOption.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // A code with no matching constant raises an exception rather than giving a null result; for
    // example, fromValue(2) throws with a message naming 2.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CorePreplannedScheduledUpdatesOption(int value) {
    mValue = value;
  }
}
