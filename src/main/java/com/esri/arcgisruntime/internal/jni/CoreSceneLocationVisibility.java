package com.esri.arcgisruntime.internal.jni;

/** Specifies whether a scene location is visible or what hides it. */
public enum CoreSceneLocationVisibility {
  VISIBLE(0),
  HIDDENBYBASESURFACE(1),
  HIDDENBYEARTH(2),
  HIDDENBYELEVATION(3),
  /** Scene location is not on-screen. */
  NOTONSCREEN(4);

  private final int mValue;

  CoreSceneLocationVisibility(int value) {
    mValue = value;
  }

  /**
   * Only VISIBLE has code 0, and codes 1 to 4 each name a reason the location is not seen. Any
   * other code throws.
   */
  public static CoreSceneLocationVisibility fromValue(int value) {

    CoreSceneLocationVisibility e = null;

    for (CoreSceneLocationVisibility type : CoreSceneLocationVisibility.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLocationVisibility.values()");

    return e;
  }
}
