// Stand-in helper for the mapping SDK's popup text: field values formatted as a popup shows them, and {name}
// placeholders filled.
package com.esri.arcgisruntime.mapping.popup;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.Field;

final class PopupText {
  private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)\\}");

  private PopupText() {
  }

  static String substitute(String text, Popup popup) {
    if (text == null) {
      return null;
    }
    Matcher m = PLACEHOLDER.matcher(text);
    StringBuffer out = new StringBuffer();
    while (m.find()) {
      String key = m.group(1).trim();
      String value;
      if (key.startsWith("expression/")) {
        Object v = popup.expressionResults.get(key.substring("expression/".length()));
        value = v == null ? "" : String.valueOf(v);
      } else {
        PopupField field = null;
        for (PopupField f : popup.getPopupDefinition().getFields()) {
          if (f.getFieldName().equalsIgnoreCase(key)) {
            field = f;
          }
        }
        value = format(popup, key, field);
      }
      m.appendReplacement(out, Matcher.quoteReplacement(value));
    }
    m.appendTail(out);
    return out.toString();
  }

  static Object value(Popup popup, String fieldName) {
    Map<String, Object> attributes = popup.getGeoElement() == null ? null : popup.getGeoElement().getAttributes();
    if (attributes == null) {
      return null;
    }
    for (Map.Entry<String, Object> e : attributes.entrySet()) {
      if (e.getKey().equalsIgnoreCase(fieldName)) {
        return e.getValue();
      }
    }
    return null;
  }

  static Field field(Popup popup, String fieldName) {
    if (popup.getGeoElement() instanceof Feature && ((Feature) popup.getGeoElement()).getFeatureTable() != null) {
      return ((Feature) popup.getGeoElement()).getFeatureTable().getField(fieldName);
    }
    return null;
  }

  /** The value of the field as shown: a coded value's name, a date in the field's format, a number with its places. */
  static String format(Popup popup, String fieldName, PopupField popupField) {
    Object value = value(popup, fieldName);
    if (value == null) {
      return "";
    }
    Field field = field(popup, fieldName);
    if (field != null && field.getDomain() instanceof CodedValueDomain) {
      for (CodedValue cv : ((CodedValueDomain) field.getDomain()).getCodedValues()) {
        Object code = cv.getCode();
        if (String.valueOf(code).equals(String.valueOf(value))
            || (code instanceof Number && value instanceof Number && ((Number) code).doubleValue() == ((Number) value).doubleValue())) {
          return cv.getName();
        }
      }
    }
    PopupFieldFormat format = popupField == null ? null : popupField.getFormat();
    if (value instanceof Calendar) {
      PopupFieldFormat.DateFormat df = format == null ? PopupFieldFormat.DateFormat.UNKNOWN : format.getDateFormat();
      SimpleDateFormat sdf = new SimpleDateFormat(df.pattern(), Locale.getDefault());
      sdf.setTimeZone(((Calendar) value).getTimeZone());
      return sdf.format(((Calendar) value).getTime());
    }
    if (value instanceof Number) {
      NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
      boolean integral = value instanceof Integer || value instanceof Long || value instanceof Short;
      if (format != null && format.getDecimalPlaces() >= 0) {
        nf.setMinimumFractionDigits(format.getDecimalPlaces());
        nf.setMaximumFractionDigits(format.getDecimalPlaces());
      } else {
        nf.setMaximumFractionDigits(integral ? 0 : 6);
      }
      nf.setGroupingUsed(format != null && format.isUseThousandsSeparator());
      return nf.format(value);
    }
    return String.valueOf(value);
  }
}
