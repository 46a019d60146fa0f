/*
 * Decodes integer codes into request operation kinds: -1 is UNKNOWN and 0 to 3 run from GET to
 * RAWPOST.
 */
package com.esri.arcgisruntime.internal.jni;


public enum HTTPOperation {
  UNKNOWN(-1),
  GET(0),
  POST(1),
  MULTIPARTPOST(2),
  RAWPOST(3);
  
  /**
   * The code is one below ordinal(). For example, GET has ordinal 1 but code 0.
   */
  private final int mValue;
  
  HTTPOperation(int value) {
    this.mValue = value;
  }
  
  public static HTTPOperation fromValue(int value) {
    HTTPOperation[] allValues = values();
    int length = allValues.length;
    int index = 0;
    HTTPOperation operation;
    while (true) {
      operation = null;
      if (index < length) {
        operation = allValues[index];
        if (value == operation.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    // Null means no constant matched, so fromValue(4) and fromValue(-2) throw.
    if (operation != null)
      return operation; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreHTTPOperation.values()");
  }
}
