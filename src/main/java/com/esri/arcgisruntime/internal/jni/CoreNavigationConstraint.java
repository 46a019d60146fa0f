/*
 * Maps NONE and STAYABOVE to the codes 0 and 1; getValue and fromValue convert between a constant
 * and its code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNavigationConstraint {
  NONE(0),
  STAYABOVE(1);

  private final int mValue;

  public static CoreNavigationConstraint fromValue(int value) {

    CoreNavigationConstraint e = null;

    for (CoreNavigationConstraint type : CoreNavigationConstraint.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // Any code other than 0 or 1 throws instead of returning null.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNavigationConstraint.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreNavigationConstraint(int value) {
    mValue = value;
  }
}
