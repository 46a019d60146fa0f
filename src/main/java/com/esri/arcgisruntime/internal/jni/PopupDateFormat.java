package com.esri.arcgisruntime.internal.jni;

/**
 * Codes run contiguously from -1 (UNKNOWN) to 15 (YEAR). Each lower-endian and 24-hour variant has
 * its own code, and fromValue does no bitwise combination of a base format with modifiers.
 */
public enum PopupDateFormat {

  /**
   * Unknown date format.
   */
  UNKNOWN(-1),

  /**
   * Day Month Year
   */
  DAYSHORTMONTHYEAR(0),

  /**
   * Long date
   */
  LONGDATE(1),

  /**
   * Long month day year
   */
  LONGMONTHDAYYEAR(2),

  /**
   * Long month year
   */
  LONGMONTHYEAR(3),

  /**
   * Short date
   */
  SHORTDATE(4),

  /**
   * Short date lower-endian
   */
  SHORTDATELE(5),

  /**
   * Short date lower-endian long time
   */
  SHORTDATELELONGTIME(6),

  /**
   * Short date lower-endian long time-24
   */
  SHORTDATELELONGTIME24(7),

  /**
   * Short date lower-endian short time.
   */
  SHORTDATELESHORTTIME(8),

  /**
   * Short date lower-endian short time-24
   */
  SHORTDATELESHORTTIME24(9),

  /**
   * Short date long time
   */
  SHORTDATELONGTIME(10),

  /**
   * Short date long time-24
   */
  SHORTDATELONGTIME24(11),

  /**
   * Short date short time
   */
  SHORTDATESHORTTIME(12),

  /**
   * Short date short time-24
   */
  SHORTDATESHORTTIME24(13),

  /**
   * Short month year
   */
  SHORTMONTHYEAR(14),

  /**
   * Year
   */
  YEAR(15)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link PopupDateFormat} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link PopupDateFormat} enum constant
   * @return the {@link PopupDateFormat} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static PopupDateFormat fromValue(int value) {
    for (PopupDateFormat e : PopupDateFormat.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // For example, 9 gives SHORTDATELESHORTTIME24, while 16 or -2 throws here.
    throw new UnsupportedOperationException("Value " + value + " not found in CorePopupDateFormat.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  PopupDateFormat(int value) {
    mValue = value;
  }
}
