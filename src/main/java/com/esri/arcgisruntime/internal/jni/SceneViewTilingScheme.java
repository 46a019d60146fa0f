package com.esri.arcgisruntime.internal.jni;

/**
 * Describes a tiling scheme used by scene views.
 */
public enum SceneViewTilingScheme {

  /**
   * A geographic tiling scheme.
   */
  GEOGRAPHIC(0),
  /**
   * A web mercator tiling scheme.
   */
  WEBMERCATOR(1);

  private final int mValue;

  /**
   * GEOGRAPHIC is 0 and WEBMERCATOR is 1. Any other code throws UnsupportedOperationException.
   */
  public static SceneViewTilingScheme fromValue(int value) {
    SceneViewTilingScheme enumType = null;
    for (SceneViewTilingScheme type : SceneViewTilingScheme.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneViewTilingScheme.values()");
    }
    return enumType;
  }

  public int getValue() {
    return mValue;
  }

  private SceneViewTilingScheme(int type) {
    mValue = type;
  }
}
