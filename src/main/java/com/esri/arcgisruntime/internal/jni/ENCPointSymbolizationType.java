package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * Specifies the available symbolization types for ENC point features.
 ******************************************************************/
public enum ENCPointSymbolizationType {
  /**
   * The paper chart ENC point symbolization type.
   **/
  PAPERCHART(1),
  /**
   * The simplified ENC point symbolization type.
   **/
  SIMPLIFIED(2)
  ;

  /**
   * Codes are 1 and 2, so 0 throws UnsupportedOperationException like any other unmatched code.
   * PAPERCHART has ordinal 0 but code 1, so ordinal() cannot stand in for getValue().
   */
  public static ENCPointSymbolizationType fromValue(int value)
  {
    ENCPointSymbolizationType result = null;
    for (ENCPointSymbolizationType e : ENCPointSymbolizationType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreENCPointSymbolizationType.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private ENCPointSymbolizationType(int value)
  {
    mValue = value;
  }
}
