/*
 * Two-way mapping between integer codes from -2 to 24 and label placement options for lines,
 * points and polygons. AUTOMATIC at -2 and UNKNOWN at -1 come before the positional placements, so
 * every code is two below its ordinal.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LabelingPlacement {
  AUTOMATIC(-2),
  UNKNOWN(-1),
  LINEABOVEAFTER(0),
  LINEABOVEALONG(1),
  LINEABOVEBEFORE(2),
  LINEABOVEEND(3),
  LINEABOVESTART(4),
  LINEBELOWAFTER(5),
  LINEBELOWALONG(6),
  LINEBELOWBEFORE(7),
  LINEBELOWEND(8),
  LINEBELOWSTART(9),
  LINECENTERAFTER(10),
  LINECENTERALONG(11),
  LINECENTERBEFORE(12),
  LINECENTEREND(13),
  LINECENTERSTART(14),
  POINTABOVECENTER(15),
  POINTABOVELEFT(16),
  POINTABOVERIGHT(17),
  POINTBELOWCENTER(18),
  POINTBELOWLEFT(19),
  POINTBELOWRIGHT(20),
  POINTCENTERCENTER(21),
  POINTCENTERLEFT(22),
  POINTCENTERRIGHT(23),
  POLYGONALWAYSHORIZONTAL(24);
  
  /**
   * Because of that offset, LINEABOVEAFTER has ordinal 2 but code 0, and POLYGONALWAYSHORIZONTAL
   * has ordinal 26 but code 24.
   */
  private final int mValue;
  
  LabelingPlacement(int value) {
    this.mValue = value;
  }
  
  /**
   * Returns the first constant in declaration order whose code matches. fromValue(-2) matches
   * AUTOMATIC at once, while fromValue(25) checks all 27 constants and then throws.
   */
  public static LabelingPlacement fromValue(int value) {
    LabelingPlacement[] allValues = values();
    int length = allValues.length;
    int index = 0;
    LabelingPlacement labelingPlacement;
    while (true) {
      labelingPlacement = null;
      if (index < length) {
        labelingPlacement = allValues[index];
        if (value == labelingPlacement.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (labelingPlacement != null)
      return labelingPlacement; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
  }
  
  /**
   * Returns the code rather than ordinal(); with the offset of two they never coincide.
   */
  public int getValue() {
    return this.mValue;
  }
}
