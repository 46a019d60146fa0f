package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN uses -1, so the meaningful options keep codes 0 to 2. A code that is not listed is
 * rejected by fromValue instead of being mapped to UNKNOWN.
 */
public enum GenerateLayerQueryOption {

  /**
   * Unknown query option.
   */
  UNKNOWN(-1),

  /**
   * Export all of the offline data from feature layers.
   */
  ALL(0),

  /**
   * Export none of the offline data from feature layers.
   */
  NONE(1),

  /**
   * Export the offline data from feature layers selected by a filter.
   */
  USEFILTER(2)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link GenerateLayerQueryOption} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link GenerateLayerQueryOption} enum constant
   * @return the {@link GenerateLayerQueryOption} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static GenerateLayerQueryOption fromValue(int value) {
    for (GenerateLayerQueryOption e : GenerateLayerQueryOption.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Only -1, 0, 1 and 2 are accepted. For example, 3 throws here.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  GenerateLayerQueryOption(int value) {
    mValue = value;
  }
}
