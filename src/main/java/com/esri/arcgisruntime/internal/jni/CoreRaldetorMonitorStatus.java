/*
 * Decodes integer codes 0 to 3 into monitor-status constants using a linear search; the enum has
 * no getter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRaldetorMonitorStatus {
  /**
   * Unlike CoreLocationDataSourceStatus there is no STOPPING here, so 3 means FAILEDTOSTART and 4
   * throws.
   */
  STOPPED(0), STARTING(1), STARTED(2), FAILEDTOSTART(3);

  private final int mValue;

  CoreRaldetorMonitorStatus(int value) {
    this.mValue = value;
  }

  public static CoreRaldetorMonitorStatus fromValue(int value) {
    CoreRaldetorMonitorStatus[] entries = values();
    int length = entries.length;

    CoreRaldetorMonitorStatus entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreRaldetorMonitorStatus.values()");
  }
}
