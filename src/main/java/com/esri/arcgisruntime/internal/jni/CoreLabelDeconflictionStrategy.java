/*
 * Maps five label collision strategies to the codes 0 to 4; getValue returns a strategy's code,
 * and fromValue resolves a code back to its strategy.
 */
package com.esri.arcgisruntime.internal.jni;

/** Specifies strategies for collision detection for labels. */
public enum CoreLabelDeconflictionStrategy {
  AUTOMATIC(0),
  DYNAMIC(1),
  NONE(2),
  STATIC(3),
  DYNAMICNEVERREMOVE(4);

  private final int mValue;

  public static CoreLabelDeconflictionStrategy fromValue(int value) {

    CoreLabelDeconflictionStrategy e = null;

    for (CoreLabelDeconflictionStrategy type : CoreLabelDeconflictionStrategy.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // Codes outside 0 to 4 throw, so callers get either a constant or an exception.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelDeconflictionStrategy.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreLabelDeconflictionStrategy(int value) {
    mValue = value;
  }
}
