// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupFieldFormat: how a field's value is shown.
package com.esri.arcgisruntime.mapping.popup;

import org.json.JSONObject;

/**
 * Decimal places and the thousands separator have getters only here, while the SDK's
 * PopupFieldFormat also has setDecimalPlaces and setUseThousandsSeparator.
 */
public final class PopupFieldFormat {
  public enum DateFormat {
    DAY_SHORT_MONTH_YEAR("dayShortMonthYear"), LONG_DATE("longDate"), LONG_MONTH_DAY_YEAR("longMonthDayYear"), LONG_MONTH_YEAR("longMonthYear"),
    SHORT_DATE("shortDate"), SHORT_DATE_LE("shortDateLE"), SHORT_DATE_LE_LONG_TIME("shortDateLELongTime"), SHORT_DATE_LE_LONG_TIME_24("shortDateLELongTime24"),
    SHORT_DATE_LE_SHORT_TIME("shortDateLEShortTime"), SHORT_DATE_LE_SHORT_TIME_24("shortDateLEShortTime24"), SHORT_DATE_LONG_TIME("shortDateLongTime"),
    SHORT_DATE_LONG_TIME_24("shortDateLongTime24"), SHORT_DATE_SHORT_TIME("shortDateShortTime"), SHORT_DATE_SHORT_TIME_24("shortDateShortTime24"),
    SHORT_MONTH_YEAR("shortMonthYear"), YEAR("year"), UNKNOWN("");

    final String json;

    DateFormat(String json) {
      this.json = json;
    }

    static DateFormat of(String json) {
      for (DateFormat f : values()) {
        if (f.json.equals(json)) {
          return f;
        }
      }
      return UNKNOWN;
    }

    /** The java.text pattern the stand-in formats dates of this kind with. */
    String pattern() {
      switch (this) {
        case DAY_SHORT_MONTH_YEAR:
          return "d MMM yyyy";
        case LONG_DATE:
          return "EEEE, MMMM d, yyyy";
        case LONG_MONTH_YEAR:
          return "MMMM yyyy";
        case SHORT_DATE_LE:
          return "d/M/yyyy";
        case SHORT_DATE_LE_LONG_TIME:
          return "d/M/yyyy h:mm:ss a";
        case SHORT_DATE_LE_LONG_TIME_24:
          return "d/M/yyyy H:mm:ss";
        case SHORT_DATE_LE_SHORT_TIME:
          return "d/M/yyyy h:mm a";
        case SHORT_DATE_LE_SHORT_TIME_24:
          return "d/M/yyyy H:mm";
        case SHORT_DATE_LONG_TIME:
          return "M/d/yyyy h:mm:ss a";
        case SHORT_DATE_LONG_TIME_24:
          return "M/d/yyyy H:mm:ss";
        case SHORT_DATE_SHORT_TIME:
          return "M/d/yyyy h:mm a";
        case SHORT_DATE_SHORT_TIME_24:
          return "M/d/yyyy H:mm";
        case SHORT_MONTH_YEAR:
          return "MMM yyyy";
        case YEAR:
          return "yyyy";
        case SHORT_DATE:
          return "M/d/yyyy";
        default:
          return "MMMM d, yyyy";
      }
    }
  }

  private DateFormat dateFormat = DateFormat.UNKNOWN;
  private int decimalPlaces = -1;
  private boolean useThousandsSeparator;

  public PopupFieldFormat() {
  }

  static PopupFieldFormat fromJson(JSONObject o) {
    PopupFieldFormat f = new PopupFieldFormat();
    if (o != null) {
      f.dateFormat = DateFormat.of(o.optString("dateFormat"));
      f.decimalPlaces = o.has("places") ? o.optInt("places") : -1;
      f.useThousandsSeparator = o.optBoolean("digitSeparator");
    }
    return f;
  }

  public DateFormat getDateFormat() {
    return dateFormat;
  }

  public void setDateFormat(DateFormat dateFormat) {
    this.dateFormat = dateFormat;
  }

  /** Places after the decimal point, or -1 to show the value as it is. */
  public int getDecimalPlaces() {
    return decimalPlaces;
  }

  public boolean isUseThousandsSeparator() {
    return useThousandsSeparator;
  }
}
