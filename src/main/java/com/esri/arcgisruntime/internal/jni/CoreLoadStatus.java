package com.esri.arcgisruntime.internal.jni;

/** Specifies the loaded state of the object. */
public enum CoreLoadStatus {
  /**
   * Code order is not load order: LOADED is 0 while NOTLOADED is 3, so numeric comparisons do not
   * track progress.
   */
  UNKNOWN(-1),
  /** Loading the Object completed successfully. */
  LOADED(0),
  /** Loading the Object is in progress. */
  LOADING(1),
  /** Loading the Object failed. */
  FAILEDTOLOAD(2),
  /** Loading the Object has not yet started. */
  NOTLOADED(3);

  private final int mValue;

  CoreLoadStatus(int value) {
    mValue = value;
  }

  /**
   * -1 gives UNKNOWN; any other unlisted code throws.
   */
  public static CoreLoadStatus fromValue(int value) {

    CoreLoadStatus e = null;

    for (CoreLoadStatus type : CoreLoadStatus.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLoadStatus.values()");

    return e;
  }
}
