package com.esri.arcgisruntime.internal.jni;

/**
 * Describes the position of an anchor point relative to a 3D scene symbol.
 */
public enum SceneSymbolAnchorPosition {

  /**
   * Use the top of the symbol as the anchor point.
   */
  TOP(0),
  /**
   * Use the bottom of the symbol as the anchor point.
   */
  BOTTOM(1),
  /**
   * Use the center of the symbol as the anchor point.
   */
  CENTER(2),
  /**
   * Codes must stay distinct, because fromValue returns the first constant with a matching code
   * and a duplicate would hide later ones.
   */
  ORIGIN(3);

  private final int mValue;

  /**
   * Any code outside 0 to 3 throws UnsupportedOperationException.
   */
  public static SceneSymbolAnchorPosition fromValue(int value) {
    SceneSymbolAnchorPosition enumType = null;
    for (SceneSymbolAnchorPosition type : SceneSymbolAnchorPosition.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneSymbolAnchorPosition.values()");
    }
    return enumType;
  }

  public int getValue() {
    return mValue;
  }

  private SceneSymbolAnchorPosition(int type) {
    mValue = type;
  }
}
