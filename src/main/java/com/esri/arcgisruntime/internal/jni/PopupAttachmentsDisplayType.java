/*
 * Converts between the three attachment display types (LIST, PREVIEW and AUTO) and the codes 0 to
 * 2, in both directions.
 */
package com.esri.arcgisruntime.internal.jni;


public enum PopupAttachmentsDisplayType {
  LIST(0),
  PREVIEW(1),
  AUTO(2);
  
  private final int mValue;
  
  PopupAttachmentsDisplayType(int value) {
    this.mValue = value;
  }
  
  /**
   * Walks the constants in order. fromValue(2) returns AUTO on the third comparison, and 3 or a
   * negative value throws.
   */
  public static PopupAttachmentsDisplayType fromValue(int value) {
    PopupAttachmentsDisplayType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    PopupAttachmentsDisplayType displayType;
    while (true) {
      displayType = null;
      if (index < length) {
        displayType = allValues[index];
        if (value == displayType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (displayType != null)
      return displayType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentsDisplayType.values()");
  }
  
  /**
   * The code matches ordinal() here, but because it is stored per constant it stays tied to that
   * constant if the constants are reordered.
   */
  public int getValue() {
    return this.mValue;
  }
}
