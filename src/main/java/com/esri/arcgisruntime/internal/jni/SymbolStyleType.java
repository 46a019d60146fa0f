package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN is -1, so a code of -1 maps to it. Any code that is not listed, such as 2, makes
 * fromValue throw.
 */
public enum SymbolStyleType {

  /**
   * Unknown symbol style type.
   */
  UNKNOWN(-1),

  /**
   * An instance of a DictionarySymbolStyle
   */
  DICTIONARYSYMBOLSTYLE(0),

  /**
   * An instance of a generic SymbolStyle
   */
  SYMBOLSTYLE(1)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link SymbolStyleType} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link SymbolStyleType} enum constant
   * @return the {@link SymbolStyleType} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static SymbolStyleType fromValue(int value) {
    for (SymbolStyleType e : SymbolStyleType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Only the declared codes -1, 0 and 1 get past the loop above.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolStyleType.values()");
  }

  SymbolStyleType(int value) {
    mValue = value;
  }
}
