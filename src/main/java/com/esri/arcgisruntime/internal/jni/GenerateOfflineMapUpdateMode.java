package com.esri.arcgisruntime.internal.jni;

/**
 * SYNCWITHFEATURESERVICES is code 0 and NOUPDATES is code 1. getValue and fromValue translate only
 * through these codes.
 */
public enum GenerateOfflineMapUpdateMode {

  /**
   * Sync features, attributes, and attachments with the server without creating any conflicts.
   */
  SYNCWITHFEATURESERVICES(0),

  /**
   * Do not sync offline changes with the server.
   */
  NOUPDATES(1)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link GenerateOfflineMapUpdateMode} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link GenerateOfflineMapUpdateMode} enum constant
   * @return the {@link GenerateOfflineMapUpdateMode} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static GenerateOfflineMapUpdateMode fromValue(int value) {
    for (GenerateOfflineMapUpdateMode e : GenerateOfflineMapUpdateMode.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Any code other than 0 or 1 ends here. No constant stands for an unrecognized mode, so the
    // exception is the only outcome.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateOfflineMapUpdateMode.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  GenerateOfflineMapUpdateMode(int value) {
    mValue = value;
  }
}
