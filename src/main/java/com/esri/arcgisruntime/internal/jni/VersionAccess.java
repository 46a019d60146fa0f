package com.esri.arcgisruntime.internal.jni;

/**
 * The access constant of a version.
 */
public enum VersionAccess {
  /**
   * Other users can connect using the named version as a parent or child to
   * the version they are currently using.
   */
  PUBLIC(0),
  /**
   * Only members of the owner's group (including the owner) can connect to
   * the named version.
   */
  PROTECTED(1),
  /**
   * Only the owner can connect to the version.
   */
  PRIVATE(2);


  /**
   * Codes run from 0 (PUBLIC) to 2 (PRIVATE). getValue and fromValue translate only through these
   * codes, so the codes must stay unique and unchanged.
   */
  private final int mValue;

  /**
   * Returns the corresponding {@link VersionAccess} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link VersionAccess} enum constant
   * @return the {@link VersionAccess} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static VersionAccess fromValue(int value) {
    // Matching is on the stored code, not ordinal(). For example, 1 gives PROTECTED.
    for (VersionAccess e : VersionAccess.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // This is reached for any code outside 0 to 2, for example 3 or -1.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreVersionAccess.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  VersionAccess(int value) {
    mValue = value;
  }

}
