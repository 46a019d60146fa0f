package com.esri.arcgisruntime.internal.jni;

/**
 * Contains source usage types in the utility network domain.
 */
public enum SoldaNiaSourceUsageType {
  /**
   * Represents a source with usage of device.
   */
  DEVICE(0),
  /**
   * Represents a source with usage of junction.
   */
  JUNCTION(1),
  /**
   * Represents a source with usage of line.
   */
  LINE(2),
  /**
   * Represents a source with usage of assembly.
   */
  ASSEMBLY(3),
  /**
   * Represents a source with usage of subnet line.
   */
  SUBNETLINE(4),
  /**
   * Represents a source with usage of structure junction.
   */
  STRUCTUREJUNCTION(5),
  /**
   * Represents a source with usage of structure line.
   */
  STRUCTURELINE(6),
  /**
   * Represents a source with usage of structure boundary.
   */
  STRUCTUREBOUNDARY(7),
  /**
   * Represents a source with usage of junction object.
   */
  JUNCTIONOBJECT(8),
  /**
   * Represents a source with usage of edge object.
   */
  EDGEOBJECT(9),
  /**
   * Represents a source with usage of structure junction object.
   */
  STRUCTUREJUNCTIONOBJECT(10),
  /**
   * Represents a source with usage of structure edge object.
   */
  STRUCTUREEDGEOBJECT(11);

  /**
   * Each constant has a fixed integer code, 0 to 11 in declaration order. No getter is declared,
   * so the code is read only inside this enum.
   */
  private final int mValue;

  private SoldaNiaSourceUsageType(int type) {
    mValue = type;
  }

  /**
   * Scans all twelve constants on each call, copying values() each time. Codes outside 0 to 11,
   * including negatives, throw UnsupportedOperationException.
   */
  public static SoldaNiaSourceUsageType fromValue(int value) {
    SoldaNiaSourceUsageType enumType = null;
    for (SoldaNiaSourceUsageType type : SoldaNiaSourceUsageType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaSourceUsageType.values()");
    }
    return enumType;
  }
}
