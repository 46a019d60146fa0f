package com.esri.arcgisruntime.internal.jni;

/** An enumeration defining the minimum number of starting locations. */
public enum CoreUtilityMinimumStartingLocations {
  /** One startingLocation is required. */
  ONE(1),
  /** More than one startingLocation is required. */
  MANY(2);

  /**
   * Codes start at 1, not 0: ONE has ordinal 0 but code 1, so ordinal() cannot stand in for the
   * code.
   */
  private final int mValue;

  CoreUtilityMinimumStartingLocations(int value) {
    mValue = value;
  }

  /**
   * A code of 0 throws.
   */
  public static CoreUtilityMinimumStartingLocations fromValue(int value) {

    CoreUtilityMinimumStartingLocations e = null;

    for (CoreUtilityMinimumStartingLocations type : CoreUtilityMinimumStartingLocations.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityMinimumStartingLocations.values()");

    return e;
  }
}
