package com.esri.arcgisruntime.internal.jni;

/**
 * Determines how to label features with multiple parts.
 */
public enum LabelMultipartStrategy {
  /**
   * Let the system decide.
   */
  AUTOMATIC(0),
  /**
   * Always label largest part.
   */
  LABELLARGEST(1),
  /**
   * Label per-feature.
   */
  LABELPERFEATURE(2),
  /**
   * Label per-part.
   */
  LABELPERPART(3),
  /**
   * Label per-segment.
   */
  LABELPERSEGMENT(4);

  private final int mValue;

  /**
   * Accepts codes 0 to 4. Anything else throws UnsupportedOperationException instead of falling
   * back to AUTOMATIC.
   */
  public static LabelMultipartStrategy fromValue(int value) {
    LabelMultipartStrategy enumType = null;
    for (LabelMultipartStrategy type : LabelMultipartStrategy.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
    }
    return enumType;
  }

  /**
   * The code is stored per constant, so reordering the constants leaves it unchanged.
   */
  public int getValue() {
    return mValue;
  }

  private LabelMultipartStrategy(int type) {
    mValue = type;
  }
}
