/*
 * Pairs preplanned packaging states with codes 0 to 3 and resolves a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PreplannedPackagingStatus {

  UNKNOWN(0),
  PROCESSING(1),
  FAILED(2),
  COMPLETE(3);

  private final int mValue;

  private PreplannedPackagingStatus(int mValue) {
    this.mValue = mValue;
  }

  public static PreplannedPackagingStatus fromValue(int v) {
    for (PreplannedPackagingStatus f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // An unmatched code throws instead of falling back to UNKNOWN.
    throw new UnsupportedOperationException("Value " + v + " not found in CorePreplannedPackagingStatus.values()");
  }
}
