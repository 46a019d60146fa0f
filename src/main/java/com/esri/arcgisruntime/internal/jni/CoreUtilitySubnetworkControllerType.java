/*
 * Decodes integer codes 0 to 2 into controller kinds; with no getter, the enum only converts
 * incoming codes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilitySubnetworkControllerType {
  /**
   * NONE is an ordinary constant with code 0, so fromValue(0) returns it rather than null or an
   * exception.
   */
  NONE(0), SOURCE(1), SINK(2);

  private final int mValue;

  CoreUtilitySubnetworkControllerType(int value) {
    mValue = value;
  }

  public static CoreUtilitySubnetworkControllerType fromValue(int value) {
    CoreUtilitySubnetworkControllerType[] entries = values();
    int length = entries.length;

    CoreUtilitySubnetworkControllerType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilitySubnetworkControllerType.values()");
  }
}
