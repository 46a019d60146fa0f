/*
 * Decodes integer codes 0 to 4 into data-source status constants; the enum has no getter, so it
 * only converts from int.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDataSourceStatus {
  STOPPED(0), STARTING(1), STARTED(2), STOPPING(3), FAILEDTOSTART(4);

  private final int mValue;

  CoreLocationDataSourceStatus(int value) {
    this.mValue = value;
  }

  public static CoreLocationDataSourceStatus fromValue(int value) {
    CoreLocationDataSourceStatus[] entries = values();
    int length = entries.length;

    CoreLocationDataSourceStatus entry;
    // Scans in declaration order: fromValue(4) visits all five entries and returns FAILEDTOSTART,
    // while 5 exhausts the loop and throws.
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceStatus.values()");
  }
}
