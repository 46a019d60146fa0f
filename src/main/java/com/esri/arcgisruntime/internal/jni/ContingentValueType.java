package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the types of contingent values.
 */
public enum ContingentValueType {
  /**
   * A contingent code value.
   */
  CONTINGENTCODEDVALUE(0),
  /**
   * A contingent range value.
   */
  CONTINGENTRANGEVALUE(1),
  /**
   * A contingent null value.
   */
  CONTINGENTNULLVALUE(2),
  /**
   * A contingent 'any' value.
   */
  CONTINGENTANYVALUE(3);

  private final int mValue;

  private ContingentValueType(int type) {
    mValue = type;
  }

  /**
   * Codes 0 to 3 map in declaration order. Any other code throws, so callers must handle the
   * exception for unlisted types.
   */
  public static ContingentValueType fromValue(int value) {
    ContingentValueType enumType = null;
    for (ContingentValueType type : ContingentValueType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreContingentValueType.values()");
    }
    return enumType;
  }
}
