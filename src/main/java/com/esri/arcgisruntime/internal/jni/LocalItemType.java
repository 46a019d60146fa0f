package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration that details the type of local item.
 */
public enum LocalItemType {
  /**
   * UNKNOWN is -1, so each code is one below its ordinal; for example, MOBILEMAP has code 0 and
   * ordinal 1.
   */
  UNKNOWN(-1),
  /**
   * A mobile map.
   */
  MOBILEMAP(0),
  /**
   * A mobile scene.
   */
  MOBILESCENE(1),
  /**
   * A mobile map package.
   */
  MOBILEMAPPACKAGE(2),
  /**
   * A mobile scene package.
   */
  MOBILESCENEPACKAGE(3);

  private final int mValue;

  private LocalItemType(int type) {
    mValue = type;
  }

  /**
   * Unlisted codes throw rather than mapping to UNKNOWN.
   */
  public static LocalItemType fromValue(int value) {
    LocalItemType enumType = null;
    for (LocalItemType type : LocalItemType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLocalItemType.values()");
    }
    return enumType;
  }
}
