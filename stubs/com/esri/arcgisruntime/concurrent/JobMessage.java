// Stand-in for the mapping SDK class com.esri.arcgisruntime.concurrent.JobMessage.
package com.esri.arcgisruntime.concurrent;

import java.util.Calendar;

public final class JobMessage {
  public enum Severity {
    INFO, WARNING, ERROR
  }

  private final String message;
  private final Severity severity;
  private final Calendar timestamp = Calendar.getInstance();

  JobMessage(String message, Severity severity) {
    this.message = message;
    this.severity = severity;
  }

  public String getMessage() {
    return message;
  }

  public Severity getSeverity() {
    return severity;
  }

  public Calendar getTimestamp() {
    return timestamp;
  }
}
