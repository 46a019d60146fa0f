/*
 * Decodes codes -1 to 2 into service kinds, with -1 as UNKNOWN, in one direction only.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ServiceType {
  UNKNOWN(-1),
  FEATURESERVICE(0),
  IMAGESERVICE(1),
  MAPSERVICE(2);
  
  private final int mValue;
  
  ServiceType(int value) {
    this.mValue = value;
  }
  
  /**
   * fromValue(2) returns MAPSERVICE on the fourth comparison. Any code outside -1 to 2 throws
   * UnsupportedOperationException.
   */
  public static ServiceType fromValue(int value) {
    ServiceType[] allValues = values();
    int length = allValues.length;
    int index = 0;
    ServiceType serviceType;
    while (true) {
      serviceType = null;
      if (index < length) {
        serviceType = allValues[index];
        if (value == serviceType.mValue)
          break; 
        index++;
        continue;
      } 
      break;
    } 
    if (serviceType != null)
      return serviceType; 
    throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceType.values()");
  }
}
