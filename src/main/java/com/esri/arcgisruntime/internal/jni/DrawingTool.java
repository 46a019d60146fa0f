package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration of the drawing tools.
 */
public enum DrawingTool {
  /**
   * UNKNOWN is -1 and NONE is 7, not 0, so a zero code does not mean "no tool". Ordinals run one
   * above codes; for example, LINE has code 6 and ordinal 7.
   */
  UNKNOWN(-1),
  /**
   * The AutocompletePolygon is an interactive sketch tool mode.
   */
  AUTOCOMPLETEPOLYGON(0),
  /**
   * The Circle is an interactive sketch tool mode.
   */
  CIRCLE(1),
  /**
   * The DownArrow is an interactive sketch tool mode.
   */
  DOWNARROW(2),
  /**
   * The Ellipse is an interactive sketch tool mode.
   */
  ELLIPSE(3),
  /**
   * The Freehand is an interactive sketch tool mode.
   */
  FREEHAND(4),
  /**
   * The LeftArrow is an interactive sketch tool mode.
   */
  LEFTARROW(5),
  /**
   * The Line is an interactive sketch tool mode.
   */
  LINE(6),
  /**
   * No drawing tool.
   */
  NONE(7),
  /**
   * The Point is an interactive sketch tool mode.
   */
  POINT(8),
  /**
   * The Polygon is an interactive sketch tool mode.
   */
  POLYGON(9),
  /**
   * The Rectangle is an interactive sketch tool mode.
   */
  RECTANGLE(10),
  /**
   * The RightArrow is an interactive sketch tool mode.
   */
  RIGHTARROW(11),
  /**
   * The Text is an interactive sketch tool mode.
   */
  TEXT(12),
  /**
   * The Triangle is an interactive sketch tool mode.
   */
  TRIANGLE(13),
  /**
   * The UpArrow is an interactive sketch tool mode.
   */
  UPARROW(14);

  private final int mValue;

  private DrawingTool(int type) {
    mValue = type;
  }

  /**
   * Codes above 14 throw rather than mapping to UNKNOWN or NONE.
   */
  public static DrawingTool fromValue(int value) {
    DrawingTool enumType = null;
    for (DrawingTool type : DrawingTool.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawingTool.values()");
    }
    return enumType;
  }
}
