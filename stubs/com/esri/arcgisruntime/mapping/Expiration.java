// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Expiration: when a package stops being usable.
package com.esri.arcgisruntime.mapping;

import java.util.Calendar;

import org.json.JSONObject;

public final class Expiration {
  private final Calendar dateTime;
  private final ExpirationType type;
  private final String message;

  Expiration(JSONObject o) {
    long millis = o.optLong("dateTime");
    if (millis > 0) {
      dateTime = Calendar.getInstance();
      dateTime.setTimeInMillis(millis);
    } else {
      dateTime = null;
    }
    type = "PREVENT_EXPIRED_ACCESS".equals(o.optString("type")) ? ExpirationType.PREVENT_EXPIRED_ACCESS : ExpirationType.ALLOW_EXPIRED_ACCESS;
    message = o.optString("message");
  }

  public Calendar getDateTime() {
    return dateTime;
  }

  public ExpirationType getType() {
    return type;
  }

  public String getMessage() {
    return message;
  }

  public boolean isExpired() {
    return dateTime != null && Calendar.getInstance().after(dateTime);
  }
}
