package com.esri.arcgisruntime.internal.jni;

/** An enumeration of angular units. */
public enum CoreAngularUnitId {
  /** Other angular units type. */
  OTHER(0),
  /** Radians angular units. Unit ID: 9101. */
  RADIANS(9101),
  /** Degrees angular units. Unit ID: 9102. */
  DEGREES(9102),
  /** Minutes angular units. Unit ID: 9103. */
  MINUTES(9103),
  /** Seconds angular units. Unit ID: 9104. */
  SECONDS(9104),
  /** Grads angular units. Unit ID: 9105. */
  GRADS(9105);

  /**
   * Codes are sparse: OTHER is 0, then 9101 to 9105, so neither ordinal() nor array indexing can
   * stand in for them.
   */
  private final int mValue;

  /**
   * Unlisted codes, such as 1 to 9100, throw instead of mapping to OTHER.
   */
  public static CoreAngularUnitId fromValue(int value) {

    CoreAngularUnitId e = null;

    for (CoreAngularUnitId type : CoreAngularUnitId.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreAngularUnitId(int value) {
    mValue = value;
  }
}
