package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN is -1 and UNSUPPORTEDSYMBOL is 8. They are different codes, so an unsupported symbol is
 * still a recognized value. Real symbol types run from 0 to 13.
 */
public enum SymbolType {

  /**
   * Unknown symbol type.
   */
  UNKNOWN(-1),

  /**
   * The polygon symbol
   */
  SIMPLEFILLSYMBOL(0),

  /**
   * The line symbol
   */
  SIMPLELINESYMBOL(1),

  /**
   * The simple marker symbol
   */
  SIMPLEMARKERSYMBOL(2),

  /**
   * The picture marker symbol
   */
  PICTUREMARKERSYMBOL(3),

  /**
   * The text symbol
   */
  TEXTSYMBOL(4),

  /**
   * The simple marker 3D symbol
   */
  SIMPLEMARKERSCENESYMBOL(5),

  /**
   * The model 3D symbol
   */
  MODELSCENESYMBOL(6),

  /**
   * The DistanceComposite 3D symbol
   */
  DISTANCECOMPOSITESCENESYMBOL(7),

  /**
   * The unsupported symbol
   */
  UNSUPPORTEDSYMBOL(8),

  /**
   * The composite symbol
   */
  COMPOSITESYMBOL(9),

  /**
   * The picture fill symbol
   */
  PICTUREFILLSYMBOL(10),

  /**
   * The multi-layer point symbol
   */
  MULTILAYERPOINTSYMBOL(11),

  /**
   * The multi-layer line symbol
   */
  MULTILAYERPOLYLINESYMBOL(12),

  /**
   * The multi-layer polygon symbol
   */
  MULTILAYERPOLYGONSYMBOL(13)

  ;

  private final int mValue;

  SymbolType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding {@link SymbolType} value
   *
   * @param value the ordinal value of a {@link SymbolType}
   * @return the {@link SymbolType} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static SymbolType fromValue(int value) {
    // Matching is on the stored code, not ordinal(). Every code is one less than its ordinal; for
    // example, TEXTSYMBOL has ordinal 5 and code 4.
    for (SymbolType e : SymbolType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Codes below -1 or above 13 end here.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
  }
}
