/*
 * Decodes codes -1 to 7 into KML node kinds, with -1 as UNKNOWN. The enum has no getter, so only
 * fromValue reads mValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum KMLNodeType {
  UNKNOWN(-1),
  KMLDOCUMENT(0),
  KMLFOLDER(1),
  KMLNETWORKLINK(2),
  KMLPLACEMARK(3),
  KMLPHOTOOVERLAY(4),
  KMLGROUNDOVERLAY(5),
  KMLSCREENOVERLAY(6),
  KMLTOUR(7);
  
  private final int mValue;
  
  KMLNodeType(int value) {
    this.mValue = value;
  }
  
  /**
   * Linear search in declaration order. fromValue(7) takes nine comparisons to reach KMLTOUR, and
   * 8 throws.
   */
  public static KMLNodeType fromValue(int value) {
    KMLNodeType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    KMLNodeType nodeType;
    while (true) {
      nodeType = null;
      if (index < length) {
        nodeType = allValues[index];
        if (value == nodeType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (nodeType != null)
      return nodeType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLNodeType.values()");
  }
}
