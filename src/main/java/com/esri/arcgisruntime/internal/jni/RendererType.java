/*
 * Decodes codes -1 to 5 into renderer kinds, with -1 as UNKNOWN. There is no getter for the
 * reverse direction.
 */
package com.esri.arcgisruntime.internal.jni;


public enum RendererType {
  UNKNOWN(-1),
  CLASSBREAKSRENDERER(0),
  DICTIONARYRENDERER(1),
  SIMPLERENDERER(2),
  UNIQUEVALUERENDERER(3),
  /**
   * This is its own code, 4, and is separate from UNKNOWN at -1.
   */
  UNSUPPORTEDRENDERER(4),
  HEATMAPRENDERER(5);
  
  private final int mValue;
  
  RendererType(int value) {
    this.mValue = value;
  }
  
  /**
   * HEATMAPRENDERER is declared last with code 5 and is reached after seven comparisons. A code of
   * 6 throws.
   */
  public static RendererType fromValue(int value) {
    RendererType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    RendererType rendererType;
    while (true) {
      rendererType = null;
      if (index < length) {
        rendererType = allValues[index];
        if (value == rendererType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (rendererType != null)
      return rendererType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
  }
}
