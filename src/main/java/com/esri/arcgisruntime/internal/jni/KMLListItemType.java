/*
 * Two-way mapping between list item types and the codes -1 (UNKNOWN) to 3.
 */
package com.esri.arcgisruntime.internal.jni;


public enum KMLListItemType {
  UNKNOWN(-1),
  CHECK(0),
  RADIOFOLDER(1),
  CHECKHIDECHILDREN(2),
  CHECKOFFONLY(3);
  
  private final int mValue;
  
  KMLListItemType(int value) {
    this.mValue = value;
  }
  
  /**
   * fromValue(2) steps past UNKNOWN, CHECK and RADIOFOLDER before it matches CHECKHIDECHILDREN.
   * Codes outside -1 to 3 throw UnsupportedOperationException.
   */
  public static KMLListItemType fromValue(int value) {
    KMLListItemType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    KMLListItemType itemType;
    while (true) {
      itemType = null;
      if (index < length) {
        itemType = allValues[index];
        if (value == itemType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (itemType != null)
      return itemType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLListItemType.values()");
  }
  
  /**
   * Returns the code, which is ordinal() minus one, so ordinal() cannot stand in for it.
   */
  public int getValue() {
    return this.mValue;
  }
}
