package com.esri.arcgisruntime.internal.jni;

/**
 * NONE (0) means no operation is in progress, not an unknown status. Codes outside 0 to 3 make
 * fromValue throw.
 */
public enum KmlRefreshStatus {

  /**
   * There is no operation currently in progress.
   */
  NONE(0),

  /**
   * A refresh is currently underway.
   */
  INPROGRESS(1),

  /**
   * The most recent refresh operation was completed successfully.
   */
  COMPLETED(2),

  /**
   * The most recent refresh operation failed.
   */
  FAILED(3)

  ;

  private final int mValue;

  KmlRefreshStatus(int i) {
    mValue = i;
  }

  /**
   * Returns the corresponding {@link KmlRefreshStatus} value
   *
   * @param value the ordinal value of a {@link KmlRefreshStatus}
   * @return the {@link KmlRefreshStatus} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static KmlRefreshStatus fromValue(int value) {
    // Matching is on the stored code, not ordinal(). For example, 3 gives FAILED.
    for (KmlRefreshStatus e : KmlRefreshStatus.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshStatus.values()");
  }
}
