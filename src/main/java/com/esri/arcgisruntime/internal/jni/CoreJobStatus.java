/*
 * Decodes integer status codes 0 to 5 into job-status constants; there is no getter, so conversion
 * goes only from int to constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobStatus {
  NOTSTARTED(0), STARTED(1), PAUSED(2), SUCCEEDED(3), FAILED(4), CANCELING(5);

  private final int mValue;

  CoreJobStatus(int value) {
    this.mValue = value;
  }

  public static CoreJobStatus fromValue(int value) {
    CoreJobStatus[] entries = values();
    int length = entries.length;

    CoreJobStatus entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      // fromValue(3) matches SUCCEEDED at index 3, since the codes here equal the declaration
      // order.
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreJobStatus.values()");
  }
}
