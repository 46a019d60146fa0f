/*
 * Decodes codes -1 to 7 into request categories, with -1 as UNKNOWN. Only fromValue reads the
 * codes.
 */
package com.esri.arcgisruntime.internal.jni;


public enum RequestType {
  UNKNOWN(-1),
  LOADREQUEST(0),
  TILEREQUEST(1),
  IMAGEREQUEST(2),
  JOBREQUEST(3),
  FILEREQUEST(4),
  SCENEREQUEST(5),
  SERVICEREQUEST(6),
  RASTERREQUEST(7);
  
  private final int mValue;
  
  RequestType(int value) {
    this.mValue = value;
  }
  
  /**
   * Linear scan in declaration order. fromValue(7) reaches RASTERREQUEST after nine checks, while
   * 8 or -2 leaves null and throws.
   */
  public static RequestType fromValue(int value) {
    RequestType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    RequestType requestType;
    while (true) {
      requestType = null;
      if (index < length) {
        requestType = allValues[index];
        if (value == requestType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (requestType != null)
      return requestType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
  }
}
