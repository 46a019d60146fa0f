package com.esri.arcgisruntime.internal.jni;

/** Specifies the unit of time. */
public enum CoreTimeUnit {
  /**
   * Codes follow name order, not duration: DAYS is 1 and HOURS is 3, so a larger code does not
   * mean a longer unit. Ordinal is code plus one.
   */
  UNKNOWN(-1),
  /** Unit of time representing a century. */
  CENTURIES(0),
  /** Unit of time representing a day. */
  DAYS(1),
  /** Unit of time representing a decade (10 years). */
  DECADES(2),
  /** Unit of time representing hour. */
  HOURS(3),
  /** Unit of time representing millisecond. */
  MILLISECONDS(4),
  /** Unit of time representing minute. */
  MINUTES(5),
  /** Unit of time representing month. */
  MONTHS(6),
  /** Unit of time representing second. */
  SECONDS(7),
  /** Unit of time representing a week. */
  WEEKS(8),
  /** Unit of time representing a year. */
  YEARS(9);

  private final int mValue;

  /**
   * -1 gives UNKNOWN; codes above 9 throw.
   */
  public static CoreTimeUnit fromValue(int value) {

    CoreTimeUnit e = null;

    for (CoreTimeUnit type : CoreTimeUnit.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreTimeUnit(int value) {
    mValue = value;
  }
}
