/*
 * Two-way mapping between three visibility modes and the codes 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum GroupVisibilityMode {
  INDEPENDENT(0),
  INHERITED(1),
  EXCLUSIVE(2);
  
  private final int mValue;
  
  GroupVisibilityMode(int value) {
    this.mValue = value;
  }
  
  /**
   * Loops over values(), which returns a fresh array on each call, and compares each mValue. A
   * match breaks out with the constant kept. Exhausting the array leaves null and throws, as
   * fromValue(3) does.
   */
  public static GroupVisibilityMode fromValue(int value) {
    GroupVisibilityMode[] allValues = values();
    int length = allValues.length;
    int index = 0;
    GroupVisibilityMode groupVisibilityMode;
    while (true) {
      groupVisibilityMode = null;
      if (index < length) {
        groupVisibilityMode = allValues[index];
        if (value == groupVisibilityMode.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (groupVisibilityMode != null)
      return groupVisibilityMode; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGroupVisibilityMode.values()");
  }
  
  /**
   * Returns the code that fromValue accepts back.
   */
  public int getValue() {
    return this.mValue;
  }
}
