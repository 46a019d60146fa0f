package com.esri.arcgisruntime.internal.jni;

public enum StrokeSymbolLayerLineStyle3D {
  /**
   * Polylines will be rendered as a tube with a circular cross-section.
   **/
  TUBE(0),
  /**
   * Polylines will be rendered in a strip/ribbon-like style with a rectangular cross-section.
   **/
  STRIP(1)
  ;

  /**
   * Only 0 (TUBE) and 1 (STRIP) are recognised. Any other native code throws
   * UnsupportedOperationException, so there is no fallback style.
   */
  public static StrokeSymbolLayerLineStyle3D fromValue(int value)
  {
    StrokeSymbolLayerLineStyle3D result = null;
    for (StrokeSymbolLayerLineStyle3D e : StrokeSymbolLayerLineStyle3D.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private StrokeSymbolLayerLineStyle3D(int value)
  {
    mValue = value;
  }
}
