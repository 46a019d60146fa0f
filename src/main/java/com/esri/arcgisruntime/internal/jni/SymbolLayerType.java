/*
 * Decodes codes -1 to 9 into symbol layer kinds, with -1 as UNKNOWN. Only fromValue reads the
 * codes.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SymbolLayerType {
  UNKNOWN(-1),
  SYMBOLLAYER(0),
  MARKERSYMBOLLAYER(1),
  VECTORMARKERSYMBOLLAYER(2),
  STROKESYMBOLLAYER(3),
  SOLIDSTROKESYMBOLLAYER(4),
  PICTUREMARKERSYMBOLLAYER(5),
  FILLSYMBOLLAYER(6),
  SOLIDFILLSYMBOLLAYER(7),
  PICTUREFILLSYMBOLLAYER(8),
  /**
   * Declared last with code 9, this constant is the eleventh one fromValue checks, so 10 throws.
   */
  HATCHFILLSYMBOLLAYER(9);
  
  private final int mValue;
  
  SymbolLayerType(int value) {
    this.mValue = value;
  }
  
  /**
   * Linear search over values(). Each code is one below its ordinal, so MARKERSYMBOLLAYER has
   * ordinal 2 and code 1.
   */
  public static SymbolLayerType fromValue(int value) {
    SymbolLayerType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    SymbolLayerType symbolLayerType;
    while (true) {
      symbolLayerType = null;
      if (index < length) {
        symbolLayerType = allValues[index];
        if (value == symbolLayerType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (symbolLayerType != null)
      return symbolLayerType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolLayerType.values()");
  }
}
