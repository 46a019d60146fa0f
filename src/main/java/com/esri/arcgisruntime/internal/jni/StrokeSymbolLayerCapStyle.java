package com.esri.arcgisruntime.internal.jni;

public enum StrokeSymbolLayerCapStyle {
  /**
   * The line segment edge begins exactly at the first vertex and ends exactly at the last vertex.
   **/
  BUTT(0),
  /**
   * The line segment edge begins a half-circle's radius before the first vertex and ends a half-circle's radius after the last vertex.
   **/
  ROUND(1),
  /**
   * The line segment edge begins a half-square's thickness before the first vertex and ends a half-square's thickness after the last vertex.
   **/
  SQUARE(2)
  ;

  /**
   * Maps a native code back to BUTT, ROUND or SQUARE. Codes outside 0..2 throw
   * UnsupportedOperationException, so an unrecognised cap style fails here rather than becoming
   * BUTT.
   */
  public static StrokeSymbolLayerCapStyle fromValue(int value)
  {
    StrokeSymbolLayerCapStyle result = null;
    for (StrokeSymbolLayerCapStyle e : StrokeSymbolLayerCapStyle.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerCapStyle.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  /**
   * Codes are explicit, so reordering the constants does not change what fromValue and getValue
   * use.
   */
  private final int mValue;
  private StrokeSymbolLayerCapStyle(int value)
  {
    mValue = value;
  }
}
