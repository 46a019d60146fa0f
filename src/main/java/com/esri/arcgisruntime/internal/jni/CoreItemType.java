package com.esri.arcgisruntime.internal.jni;

/** An Enumeration of types of items. */
public enum CoreItemType {
  UNKNOWN(-1),
  /** Item obtained from a portal */
  PORTALITEM(0),
  /** Item stored locally */
  LOCALITEM(1);

  /**
   * Codes start at -1, so ordinal() is one above the code: LOCALITEM has ordinal 2 but code 1.
   */
  private final int mValue;

  CoreItemType(int value) {
    mValue = value;
  }

  public static CoreItemType fromValue(int value) {

    CoreItemType e = null;

    for (CoreItemType type : CoreItemType.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreItemType.values()");

    return e;
  }
}
