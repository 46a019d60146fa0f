package com.esri.arcgisruntime.internal.jni;

/** Specifies the attribute data types. */
public enum CoreSoldaNiaAttributeDataType {
  /** Integer data type. */
  INTEGER(0),
  /** Floating point data type. */
  FLOAT(1),
  /** Double data type. */
  DOUBLE(2),
  /** Boolean data type. */
  BOOLEAN(3);

  /**
   * Codes equal ordinals here (INTEGER 0 to BOOLEAN 3), but only fromValue reads them; there is no
   * getter.
   */
  private final int mValue;

  CoreSoldaNiaAttributeDataType(int value) {
    mValue = value;
  }

  /**
   * A code of 4 or more, or any negative code, throws.
   */
  public static CoreSoldaNiaAttributeDataType fromValue(int value) {

    CoreSoldaNiaAttributeDataType e = null;

    for (CoreSoldaNiaAttributeDataType type : CoreSoldaNiaAttributeDataType.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaAttributeDataType.values()");

    return e;
  }
}
