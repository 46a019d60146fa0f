package com.esri.arcgisruntime.internal.jni;

/**
 * Describes the fence enter and fence exit spatial relationships.
 */
public enum FenceEnterExitSpatialRelationship {

  /**
   * Enter when intersecting the fence, exit when no longer intersecting it.
   */
  ENTERINTERSECTSANDEXITDOESNOTINTERSECT(0),
  /**
   * Enter when contained by the fence, exit when no longer contained by it.
   */
  ENTERCONTAINSANDEXITDOESNOTCONTAIN(1),
  /**
   * Enter when contained by the fence, exit when no longer intersecting it.
   */
  ENTERCONTAINSANDEXITDOESNOTINTERSECT(2);

  private final int mValue;

  /**
   * Codes 0 to 2 map in declaration order. Any other value throws UnsupportedOperationException,
   * and there is no default relationship.
   */
  public static FenceEnterExitSpatialRelationship fromValue(int value) {
    FenceEnterExitSpatialRelationship enumType = null;
    for (FenceEnterExitSpatialRelationship type : FenceEnterExitSpatialRelationship.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
    }
    return enumType;
  }

  /**
   * Returns the stored code, which stays fixed even if the constants are reordered.
   */
  public int getValue() {
    return mValue;
  }

  private FenceEnterExitSpatialRelationship(int type) {
    mValue = type;
  }
}
